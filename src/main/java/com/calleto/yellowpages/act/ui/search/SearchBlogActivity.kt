/*
 * Runs a blog search screen: pressing the keyboard's search key sends the trimmed text with page
 * and per-page values as a JSON body through RetrofitClient, and the reply returns to
 * onSuccessResult. A successful reply with an article list replaces the list shown by
 * SearchBlogAdapter. Tapping an article opens WebViewActivity on its url with its title. Unlike
 * the combined search screen, it keeps no search history.
 */
package com.calleto.yellowpages.act.ui.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.databinding.ActivitySearchBlogBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.SearchBlogAdapter
import com.calleto.yellowpages.act.ui._model.Article
import com.calleto.yellowpages.act.ui._model.CMBlog
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class SearchBlogActivity : BaseActivity(), ServiceResponseListener,
    SearchBlogAdapter.OnClickCardListener {

    private lateinit var binding: ActivitySearchBlogBinding

    private var isWhat: String = ""
    /**
     * Nothing here changes it, so each request asks for page 1.
     */
    private var isBlogPage: Int = 1
    /**
     * Filled from system preference BLOG_PER_PAGE when the screen is created, before any search
     * can run.
     */
    private var isBlogPerPage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySearchBlogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setView()
        setClick()
    }

    private fun setView() {
        this.isBlogPerPage = getSharePreSystem(this, "BLOG_PER_PAGE", "")
    }

    private fun setClick() {
        binding.btnHeadBackBlog.setOnClickListener {
            onBackPressed()
        }

        binding.btnHeadCancelBlog.setOnClickListener {
            onBackPressed()
        }

        binding.edtSearchBlog.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Unlike the combined screen, empty text is sent as a search too.
                this.isWhat = binding.edtSearchBlog.text.toString().trim()
                this.getSearchBlog()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun setSearchBlogAdapter(model: List<Article>) {
        binding.rvListSearchBlog.layoutManager = LinearLayoutManager(this)
        // A new adapter on each reply replaces the previous results.
        val adapter = SearchBlogAdapter(this)
        binding.rvListSearchBlog.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(model)
    }

    override fun onClickCard(model: Article) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.title)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.url)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun getSearchBlog() {
        this.apply {
            val obj = JSONObject()
            obj.put("what", isWhat)
            obj.put("page", isBlogPage)
            obj.put("perpage", isBlogPerPage)

            RetrofitClient().newInstance().setNetworkCall(this, this, obj, APICode.url, APICode.BLOG, isLoadingState = false, isBodyState = true)
        }
    }

    override fun onSuccessResult(strJson: String, apiCode: String) {
        when (apiCode) {
            APICode.BLOG -> {
                val ln = Gson().fromJson(strJson, CMBlog::class.java)
                // A success with a null article list leaves the current list unchanged; a
                // non-success shows the server's mss in an alert.
                if (ln.type == Configs.success) {
                    val data = ln.data.article
                    if (data != null) {
                        this.setSearchBlogAdapter(data)
                    }
                }
                else { showDialogAlert(false, ln.mss) }
            }
        }
    }

    /**
     * Network errors are ignored: no message appears and the current list stays.
     */
    override fun onErrorResult(msg: String, apiCode: String) {}
}
