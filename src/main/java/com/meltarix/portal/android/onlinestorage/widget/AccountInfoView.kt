/*
 * Shows an account's name, email and a one-letter avatar inside a FrameLayout. It inflates its
 * layout and caches the child views during construction so that setText and setRightIcon can
 * update them later. Every constructor calls initView, so the lateinit fields are set before any
 * public method runs.
 */
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.meltarix.portal.android.onlinestorage.module.R

class AccountInfoView : FrameLayout {

    private lateinit var textViewFullName: TextView
    private lateinit var textViewEmail: TextView
    private lateinit var imageViewAccountInfoIcon: ImageView
    private lateinit var textViewAvatar: TextView

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.cloud_view_account_info, this)
        textViewFullName = findViewById(R.id.textview_account_full_name)
        textViewEmail = findViewById(R.id.textview_account_email)
        imageViewAccountInfoIcon = findViewById(R.id.imageview_account_info_icon)
        textViewAvatar = findViewById(R.id.textview_avatar)
    }

    fun setText(fullName:String, email:String) {
        if(fullName.isNotEmpty()) {
            textViewFullName.text = fullName
            textViewEmail.text = email
            textViewAvatar.text = fullName.first().toString()
            textViewEmail.visibility = VISIBLE
        } else {
            textViewFullName.text = email
            textViewAvatar.text = email.first().toString()
            textViewEmail.visibility = GONE
        }
    }

    fun setRightIcon(resId: Int) {
        imageViewAccountInfoIcon.visibility = VISIBLE
        imageViewAccountInfoIcon.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }
}
