/*
 * Shows a screen whose header title is the ask-details string, and decides how the header's back
 * button behaves from a type string passed in the arguments. newInstance stores that string under
 * ARG_PARAM1, and onCreate reads it back. After onCreateView has built the binding, onViewCreated
 * casts the host to BaseActivity and calls setView.
 */
package com.calleto.yellowpages.act.ui.askdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calleto.yellowpages.act.R
import com.calleto.yellowpages.act.databinding.FragmentAskDetailBinding
import com.calleto.yellowpages.act.ui.main.BaseActivity

private const val ARG_PARAM1 = "param1"

class AskDetailFragment : Fragment() {
    private var isType: String? = null
    private var _binding: FragmentAskDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! would throw.
     */
    private val binding get() = _binding!!
    private lateinit var baseAct: BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isType = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAskDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not a BaseActivity. It must run before
        // setView, which uses baseAct.
        baseAct = activity as BaseActivity

        setView()
    }

    private fun setView(){

        binding.apply {

            blockTitle.tvHeadTitle.text = getString(R.string.ask_details)

            // Only the exact value "product" makes the back button call onBackPressed. Any other
            // value, including null when no arguments were set, passes the button to
            // setViewInVisible with false instead.
            if (isType == "product"){
                blockTitle.btnHeadBack.setOnClickListener {
                    requireActivity().onBackPressed()
                }
            }else{
                baseAct.setViewInVisible(blockTitle.btnHeadBack,false)
            }


        }


    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // destroyed views.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String) =
            AskDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                }
            }
    }
}
