/*
 * Shows a searchable, pull-to-refresh list of blog articles from the BLOG API and opens a tapped
 * article's URL in WebViewActivity. onCreate calls getBundle, which sets the header title, reads
 * the page size from shared preferences and starts the first request through setView and getBlog.
 * The reply comes back through onSuccessResult, which parses a CMBlog and builds a fresh adapter.
 * Typing in the search box filters that adapter locally. The typed text is also sent as "what"
 * whenever a refresh calls the server again.
 */
package com.calleto.yellowpages.act.ui.blog

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.adv.utapao.service.RetrofitClient
import com.google.gson.Gson
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.ActivityBlogListBinding
import com.calleto.yellowpages.act.service.APICode
import com.calleto.yellowpages.act.ui._adapter.BlogListAdapter
import com.calleto.yellowpages.act.ui._model.Article
import com.calleto.yellowpages.act.ui._model.CMBlog
import com.calleto.yellowpages.act.ui.main.BaseActivity
import com.calleto.yellowpages.act.utils.Configs
import com.calleto.yellowpages.act.utils.activity.WebViewActivity
import com.calleto.yellowpages.act.utils.listener.ServiceResponseListener
import org.json.JSONObject

class BlogListActivity : BaseActivity(), ServiceResponseListener, BlogListAdapter.OnClickCardListener  {
    private lateinit var binding: ActivityBlogListBinding
    private lateinit var adapter : BlogListAdapter

    /**
     * Read from the shared preference BLOG_PER_PAGE, with an empty default, and sent as "perpage".
     * It is assigned only when the launching intent carried a bundle.
     */
    lateinit var isBlogPerPage : String
    /**
     * Holds the trimmed search text. It is both the local filter query and the "what" field of
     * each request, so a refresh re-queries the server with the current search.
     */
    private var isWhat : String = ""
    /**
     * Page number sent to the API. Nothing in this class changes it, so every request asks for
     * page 1.
     */
    private var isBlogPage : Int = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBlogListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(getColor(R.color.white), true)

        getBundle()
        setClick()
    }

    /**
     * Loading starts only when the intent has a bundle. Without one, the title stays unset and no
     * request is made.
     */
    private fun getBundle() {
        val bundle : Bundle?= getBundleFromIntent(this@BlogListActivity)
        if (bundle != null){
            binding.tvHeadTitleBlog.text = bundle.getString("isTitleText")
            isBlogPerPage = getSharePreSystem(this@BlogListActivity,"BLOG_PER_PAGE","")
            setView()
        }
    }

    private fun setClick() {
        binding.btnHeadBackBlog.setOnClickListener { onBackPressed() }
        binding.btnHeadCancelBlog.setOnClickListener { onBackPressed() }

        binding.edtSearchBlog.imeOptions = EditorInfo.IME_ACTION_SEARCH
        binding.edtSearchBlog.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(et: Editable) {
                // Typing never calls the server. It only narrows whatever list the adapter
                // currently holds.
                isWhat = binding.edtSearchBlog.text.toString().trim()
                // The adapter only exists after the first successful load
                try {adapter.filter.filter(isWhat)}catch (_:Exception){}
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Pull-to-refresh repeats the request with the current search text and page.
        binding.swipeRefreshBlog.setOnRefreshListener { getBlog() }
    }

    private fun setView() {
        getBlog()
    }

    /**
     * Each successful load replaces the adapter and layout manager. The existing search text is
     * not passed to the new adapter here.
     */
    private fun setAdapterList(list: List<Article>) {
        adapter = BlogListAdapter(this@BlogListActivity)
        binding.rvList.layoutManager = LinearLayoutManager(this@BlogListActivity)
        binding.rvList.adapter = adapter
        adapter.setOnClickCardListener(this)
        adapter.setItem(list)
    }
    /**
     * Hands the article to WebViewActivity as a web link. The title becomes its header and the url
     * goes under "isDetail".
     */
    override fun onClickCard(model: Article) {
        val bundle = Bundle()
        bundle.putString("isTitleText", model.title)
        bundle.putString("isFromType", "TypeWebLink")
        bundle.putString("isDetail", model.url)
        openActivityWithBundle(WebViewActivity::class.java, bundle)
    }

    private fun getBlog() {
        try { binding.swipeRefreshBlog.isRefreshing = true } catch (_: Exception) {}
        val json = JSONObject()
        json.put("what", isWhat)
        json.put("page", isBlogPage)
        json.put("perpage", isBlogPerPage)
        // This activity is both the context and the listener, so the reply arrives in
        // onSuccessResult or onErrorResult tagged with APICode.BLOG.
        RetrofitClient().newInstance().setNetworkCall(this@BlogListActivity,this@BlogListActivity, json, APICode.url, APICode.BLOG, false, false)
    }


    /**
     * The spinner stops on every reply, and only the BLOG code is handled. A type other than
     * Configs.success shows the server's mss text in an alert.
     */
    override fun onSuccessResult(strJson: String, apiCode: String) {
        try {binding.swipeRefreshBlog.isRefreshing = false } catch (_: Exception) {}
        when (apiCode) {
            APICode.BLOG -> {
                val rs: CMBlog = Gson().fromJson(strJson, CMBlog::class.java)
                if (rs.type == Configs.success) {
                    setAdapterList(rs.data.article!!)
                } else {
                    showDialogAlert(false, rs.mss)
                }
            }
        }
    }

    /**
     * Errors only stop the spinner. The previous list stays on screen and no message is shown.
     */
    override fun onErrorResult(msg: String, apiCode: String) {
        try {binding.swipeRefreshBlog.isRefreshing = false } catch (_: Exception) {}
    }

}
