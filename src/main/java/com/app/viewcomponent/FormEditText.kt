package com.app.viewcomponent

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.ralrobex.highcourtmvvm.R

/**
 * A labelled text field in a card: view_form_edittext (tv_lable, card_view, et_field) inflated
 * into this layout.
 */
class FormEditText : LinearLayout {

    private lateinit var tvLable: TextView
    private lateinit var etField: EditText
    private var errorText: String? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Must run before the setters below, which all use the inflated views.
        initView()
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FormEditText)
        var lable: String? = null
        var isMandatory = false

        try {
            lable = attributes.getString(R.styleable.FormEditText_lable)
            isMandatory = attributes.getBoolean(R.styleable.FormEditText_mandatory, false)
            errorText = attributes.getString(R.styleable.FormEditText_error)
            etField.hint = attributes.getString(R.styleable.FormEditText_hint)
            etField.inputType = attributes.getInt(R.styleable.FormEditText_android_inputType, etField.inputType)
            isEnabled = attributes.getBoolean(R.styleable.FormEditText_android_enabled, true)
        } finally {
            attributes.recycle()
        }

        setLable(lable, isMandatory)
    }

    private fun setLable(title: String?, isMendatory: Boolean = false) {
        // A null title hides the label entirely.
        if (title == null) {
            tvLable.visibility = View.GONE
            return
        }
        if (isMendatory) {
            tvLable.text = Html.fromHtml("${title}<big><b><font color='#FF0000'>*</font></b></big>")
        } else {
            tvLable.text = title
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        etField.isEnabled = enabled
    }

    /**
     * Shows the error attribute's text (or a generic "required" text) on the field and focuses it.
     */
    fun showError() {
        etField.error = errorText ?: context.getString(R.string.required_field)
        etField.requestFocus()
    }

    /**
     * The text, trimmed. Callers use both forms; Kotlin gives no property syntax for a Kotlin
     * getFieldValue(), so the property gets its own JVM name.
     */
    fun getFieldValue(): String = etField.text.toString().trim()

    val fieldValue: String
        @JvmName("fieldValueText") get() = getFieldValue()

    /**
     * Text that is only whitespace counts as empty.
     */
    fun isEmpty(): Boolean = TextUtils.isEmpty(getFieldValue())

    fun setText(text: CharSequence?) {
        etField.setText(text)
    }

    private fun initView() {
        // The label sits above the card. The layout is a <merge>, so its views become children of
        // this layout.
        orientation = VERTICAL
        inflate(context, R.layout.view_form_edittext, this)
        tvLable = findViewById(R.id.tv_lable)
        etField = findViewById(R.id.et_field)
    }
}
