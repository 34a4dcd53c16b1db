/*
 * Fills one plantation list item from a CitizenPlantation. The constructor maps the layout's
 * fourteen slots into views, clears their tags and schedules a first rebind; setPlantation stores
 * the entity, sets dirty bit 0x1 and requests another rebind. executeBindings reads the entity
 * once, derives text and visibility values, and writes them to the views, with the presence of a
 * second picture deciding which controls show. Dirty flags are read and cleared under the object
 * lock, while the view writes happen outside it.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.app.data.repository.local.db.entity.CitizenPlantation;
import com.ralrobex.highcourtmvvm.BR;
import com.ralrobex.highcourtmvvm.R;

public class ItemPlantationDataBindingImpl extends ItemPlantationDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 to 10 are filled from tagged views and 11 to 13 from these ids, which is why
        // mapBindings is asked for 14 slots.
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.imageFirst, 12);
        sViewsWithIds.put(R.id.imageSecond, 13);
    }
    @NonNull
    private final CardView mboundView0;
    /**
     * The LinearLayout in slot 5 is kept here because executeBindings sets its visibility: it
     * shows only when the entity has a second picture.
     */
    @NonNull
    private final LinearLayout mboundView5;

    /**
     * -1 sets every bit until invalidateAll replaces it with 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;
    public ItemPlantationDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPlantationDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a fixed slot, for example slot 2 becomes btnGetDirection and slot 10
        // btnUpdatePhoto, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[2]
            , (Button) bindings[10]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            );
        // Clears the tags these views carry in the layout, which mapBindings has already used to
        // place them in slots.
        this.btnGetDirection.setTag(null);
        this.btnUpdatePhoto.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.plantationAddress.setTag(null);
        this.plantationCapturedOn.setTag(null);
        this.plantationCapturedOn2.setTag(null);
        this.plantationCoordinates.setTag(null);
        this.plantationDistrictName.setTag(null);
        this.plantationId.setTag(null);
        this.plantationRemark.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with 0x1 from setPlantation, the 0x3 mask in
                // executeBindings reacts to either.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable other than plantation returns false so the caller knows it was ignored.
        if (BR.plantation == variableId) {
            setPlantation((CitizenPlantation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlantation(@Nullable CitizenPlantation Plantation) {
        this.mPlantation = Plantation;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears mDirtyFlags under the
            // same lock.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the plantation property before scheduling the rebind.
        notifyPropertyChanged(BR.plantation);
        // requestRebind schedules executeBindings rather than running it, so several calls before
        // the next pass lead to one view update with the last entity.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 local fields, so there is no observable field whose change
        // could be reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setPlantation during the view writes
            // sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // Read once so that all views below are filled from the same entity even if setPlantation
        // runs meanwhile.
        CitizenPlantation plantation = mPlantation;
        String plantationCaptured_on = null;
        String plantationPicture2 = null;
        int plantationPicture2NullViewGONEViewVISIBLE = 0;
        String plantationAddressJavaLangStringEmpty = null;
        double plantationLongitude = 0.0;
        double plantationLatitude = 0.0;
        int plantationIdNumber = 0;
        String stringValueOfPlantationId = null;
        String stringValueOfPlantationLongitude = null;
        String stringValueOfPlantationLatitude = null;
        String javaLangStringCoordinates = null;
        String plantationPicture2CapturedOn = null;
        int plantationPicture2NullViewVISIBLEViewGONE = 0;
        String javaLangStringNullDistrictName = null;
        String plantationRemark = null;
        boolean plantationPicture2IsNull = false;

        // Work happens only when bit 0x1 or 0x2 is set, that is after setPlantation or
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entity every value keeps its default: texts null, id 0, latitude and
                // longitude 0.0, and picture2 null, so the item is treated as having no second
                // picture.
                if (plantation != null) {
                    // read plantation.captured_on
                    plantationCaptured_on = plantation.getCaptured_on();
                    // read plantation.picture2_captured_on
                    plantationPicture2CapturedOn = plantation.getPicture2_captured_on();
                    // read plantation.id
                    plantationIdNumber = plantation.getId();
                    // read plantation.remark
                    plantationRemark = plantation.getRemark();
                    // read plantation.longitude
                    plantationLongitude = plantation.getLongitude();
                    // read plantation.picture2
                    plantationPicture2 = plantation.getPicture2();
                    // read plantation.district_name
                    javaLangStringNullDistrictName = plantation.getDistrict_name();
                    // read plantation.latitude
                    plantationLatitude = plantation.getLatitude();
                    // read plantation.address
                    plantationAddressJavaLangStringEmpty = plantation.getAddress();
                }


                // read String.valueOf(plantation.id)
                stringValueOfPlantationId = String.valueOf(plantationIdNumber);
                // read String.valueOf(plantation.longitude)
                stringValueOfPlantationLongitude = String.valueOf(plantationLongitude);
                // read (plantation.picture2) == (null)
                plantationPicture2IsNull = ((plantationPicture2) == (null));
                // read String.valueOf(plantation.latitude)
                stringValueOfPlantationLatitude = String.valueOf(plantationLatitude);
            if((dirtyFlags & 0x3L) != 0) {
                if(plantationPicture2IsNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // No second picture means btnGetDirection and btnUpdatePhoto are VISIBLE; with one,
            // both are GONE.
            if (plantationPicture2IsNull) {
                    plantationPicture2NullViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                    plantationPicture2NullViewVISIBLEViewGONE = View.GONE;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(plantationPicture2IsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // The slot-5 layout gets the opposite value, so either the button pair or that layout
            // is visible, never both.
            if (plantationPicture2IsNull) {
                plantationPicture2NullViewGONEViewVISIBLE = View.GONE;
            }
            else {
                plantationPicture2NullViewGONEViewVISIBLE = View.VISIBLE;
            }

                // read String.valueOf(plantation.latitude) + ", " + String.valueOf(plantation.longitude)
                javaLangStringCoordinates = stringValueOfPlantationLatitude + ", " + stringValueOfPlantationLongitude;
        }
        // Example: picture2 null, latitude 12.5, longitude 77.25 and id 42 give coordinates "12.5,
        // 77.25", id text "42", both buttons visible and enabled, and the slot-5 layout gone; a
        // null entity gives "0.0, 0.0" and "0".
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnGetDirection.setVisibility(plantationPicture2NullViewVISIBLEViewGONE);
            // Enabled state follows the same test, so the buttons are disabled whenever they are
            // hidden.
            this.btnGetDirection.setEnabled(plantationPicture2IsNull);
            this.btnUpdatePhoto.setEnabled(plantationPicture2IsNull);
            this.btnUpdatePhoto.setVisibility(plantationPicture2NullViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(plantationPicture2NullViewGONEViewVISIBLE);
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, and a
            // null value shows as empty text.
            TextViewBindingAdapter.setText(this.plantationAddress, plantationAddressJavaLangStringEmpty);
            TextViewBindingAdapter.setText(this.plantationCapturedOn, plantationCaptured_on);
            TextViewBindingAdapter.setText(this.plantationCapturedOn2, plantationPicture2CapturedOn);
            TextViewBindingAdapter.setText(this.plantationCoordinates, javaLangStringCoordinates);
            TextViewBindingAdapter.setText(this.plantationDistrictName, javaLangStringNullDistrictName);
            // The id goes through String.valueOf, so a null entity shows "0" rather than empty
            // text.
            TextViewBindingAdapter.setText(this.plantationId, stringValueOfPlantationId);
            TextViewBindingAdapter.setText(this.plantationRemark, plantationRemark);
        }
    }
}
