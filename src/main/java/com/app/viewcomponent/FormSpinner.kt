/*
 * Provides a form field made of a label text view and a card-wrapped Spinner, and exposes their
 * styling, data and selection. Every constructor inflates the binding first, because every setter
 * reads it. The XML constructor then reads the label, radius, mandatory flag and border from
 * styled attributes. Callers fill the list with setAdapterData, which can preselect an entry by
 * its toString text, and get picks through onItemSelected.
 */
package com.app.viewcomponent

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import com.app.extension.getDp
import com.ralrobex.highcourtmvvm.R
import com.ralrobex.highcourtmvvm.databinding.ViewFormSpinnerBinding

import java.util.ArrayList

class FormSpinner : LinearLayout {

    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0
    /**
     * Set by initView; reading it before initView runs throws
     * UninitializedPropertyAccessException, so each constructor calls initView before any setter.
     */
    private lateinit var binding: ViewFormSpinnerBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, title: String) : super(context) {
        initView()
        setLable(title)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        // Recycled in finally so the typed array is released even if reading an attribute throws.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.FormSpinner)
        var lable: String? = null
        var radius: Int = 0
        var isMandatory = false
        var isBorder = false

        try {
            lable = attributes.getString(R.styleable.FormSpinner_lable)
            radius = attributes.getDimensionPixelSize(R.styleable.FormSpinner_radius, 0)
            isMandatory = attributes.getBoolean(R.styleable.FormSpinner_mandatory, false)
            isBorder = attributes.getBoolean(R.styleable.FormSpinner_border, false)
        } finally {
            attributes.recycle()
        }

        setLable(lable, isMandatory)
        setRadius(radius)
        setFieldBorder(isBorder)
    }

    fun setFieldBorder(flag: Boolean) {
        // Only true touches the card; with false the stroke is left as it is.
        if(flag){
            binding.cardView.strokeColor = resources.getColor(R.color.divider)
            binding.cardView.strokeWidth = 1
        }
    }

    fun setRadius(radius: Int) {
        // Zero, the attribute default, keeps the card's own radius; any other value goes through
        // getDp before being set.
        if(radius != 0)
        binding.cardView.radius = radius.getDp().toFloat()
    }

    public fun setLable(title:String?, isMendatory:Boolean = false){
        if(title == null){
            binding.tvLable.visibility = View.GONE
            return
        }
        if(isMendatory){
            // Mandatory labels are parsed as HTML so that a bold, enlarged, colored asterisk
            // follows the title, e.g. Name is shown as Name*.
            binding.tvLable.text = Html.fromHtml("${title}<big><b><font color='#FF0000'>*</font></b></big>")
        }else{
            binding.tvLable.text = title
        }
    }

    fun <T> setAdapterData(arrayList: ArrayList<T>, selectedValue: String? = null, showPropmt:Boolean = false){
        // The adapter keeps the caller's list and shows each item's toString in the row layout's
        // text view.
        val adapter = object: ArrayAdapter<T>(context, R.layout.row_spinner_item, R.id.tv_spinner, arrayList){
            override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getDropDownView(position, convertView, parent) as TextView
                // In the open dropdown, the row at the spinner's current selection gets the accent
                // color and all other rows get the primary text color.
                if(position==binding.viewSpinner.selectedItemPosition){
                    view.setTextColor(resources.getColor(R.color.colorAccent))
                }else{
                    view.setTextColor(resources.getColor(R.color.primary_text))
                }
                return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val view = super.getView(position, convertView, parent) as TextView
                // With showPropmt set, position 0 counts as a prompt and is drawn in the secondary
                // text color in the closed spinner.
                if(position == 0 && showPropmt){
                    view.setTextColor(resources.getColor(R.color.secondary_text))
                }else
                    view.setTextColor(resources.getColor(R.color.primary_text))
                return view
            }
        }
        binding.viewSpinner.adapter = adapter
        if(selectedValue == null || selectedValue == "") return
        // A null or empty selectedValue returns before this point. Matching takes the first equal
        // toString, so for items [A, B, B] and the value B, index 1 is selected. No match leaves
        // the selection unchanged.
        val pos = arrayList.indexOfFirst {
            it.toString() == selectedValue
        }
        if (pos != -1){
            binding.viewSpinner.setSelection(pos)
        }

    }

    fun<T> onItemSelected(function: (T?, View?, Int, Boolean) -> Unit){
        // Replaces any earlier listener, so only the most recently registered callback runs.
        binding.viewSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long
            ) {
                // With four items, position 3 gives true. With a null parent, null is compared to
                // position, which gives false.
                val isLastPos = parent?.count?.minus(1) == position
                function(parent?.getItemAtPosition(position) as? T, view, position, isLastPos)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun getLable():String{
        return binding.tvLable.text.toString()
    }

    val spinner: Spinner get() {
        return binding.viewSpinner
    }

    val selectedItem: Any? get() {
        return binding.viewSpinner.selectedItem
    }
    val selectedPosition: Int get() {
        return binding.viewSpinner.selectedItemPosition
    }

    fun setMargin(left: Int,top: Int,right: Int,bottom: Int){
        // Always uses match-parent width and wrap-content height and replaces any existing layout
        // params; each margin goes through getDp first.
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        params.bottomMargin = bottom.getDp()
        params.topMargin = top.getDp()
        params.leftMargin = left.getDp()
        params.rightMargin = right.getDp()
        layoutParams = params
    }

    private fun initView(){
        val inflater = LayoutInflater.from(context)
        // Inflating with this as the parent attaches the layout's views directly to this
        // LinearLayout.
        binding = ViewFormSpinnerBinding.inflate(inflater, this)
    }
}
