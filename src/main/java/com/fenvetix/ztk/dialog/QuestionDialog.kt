package com.fenvetix.ztk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.fenvetix.ztk.R

/**
 * An explanation: a title and its text, closed with "知道了". Both are kept in the arguments, so a
 * dialog that the system recreates shows them again.
 */
class QuestionDialog() : DialogFragment() {

    constructor(title: String, content: String) : this() {
        arguments = Bundle().apply {
            putString("title", title)
            putString("content", content)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_question, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_title).text = arguments?.getString("title")
        view.findViewById<TextView>(R.id.tv_content).text = arguments?.getString("content")
        view.findViewById<TextView>(R.id.btn_ok).setOnClickListener { dismissAllowingStateLoss() }
    }
}
