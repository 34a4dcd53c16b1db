/*
 * Implements the picture update binding: the constructor maps the layout's two views, the
 * LinearLayout root at index 0 and the RecyclerView at index 1, then schedules a first rebind.
 * Setting the view model stores it without marking anything dirty, and executeBindings only clears
 * the dirty flags, so no view is written from the model.
 */
package com.ralrobex.highcourtmvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ui.citizen.PlantViewModel;
import com.ralrobex.highcourtmvvm.BR;
import com.ralrobex.highcourtmvvm.R;

public class FragmentUpdatePictureBindingImpl extends FragmentUpdatePictureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps the RecyclerView's id to slot 1 of the bindings array; slot 0 is the root, which is
        // why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x2, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    public FragmentUpdatePictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentUpdatePictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag this view carries in the layout, after which setRootTag ties root to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind; it is the only bit this class sets.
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
        // Any variable other than viewModel is reported as not set.
        if (BR.viewModel == variableId) {
            setViewModel((PlantViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PlantViewModel ViewModel) {
        // Neither the dirty flags nor a rebind request change here, so storing a new view model
        // updates no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 local fields, so there is no observable field change to
        // report and the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view depends on the view model, so a binding pass only clears the pending state
            // that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
