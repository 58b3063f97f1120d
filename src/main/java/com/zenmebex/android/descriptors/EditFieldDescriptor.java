/*
 * Base for form rows that edit one value. A subclass inflates its layout, binds the current value
 * using the design, reports the edited value through getFieldValue, and carries unsaved input
 * across recreation through the Bundle methods.
 */
package com.zenmebex.android.descriptors;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmebex.android.data.configuration.GatheringDesign;

/**
 * A row that edits one column's value, shown with its layout inside the group viewGroupId.
 */
public abstract class EditFieldDescriptor extends FieldDescriptor {

    protected final int layout;
    protected final int viewGroupId;

    public EditFieldDescriptor(String column, int layout, int viewGroupId) {
        this.layout = layout;
        this.viewGroupId = viewGroupId;
    }

    protected View createView(LayoutInflater inflater, ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated view unattached, still with the
        // parent's layout params, so the caller decides where to add it.
        return inflater.inflate(layout, parent, false);
    }

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onRestoreInstanceState(Bundle savedInstanceState);

    public abstract Object getFieldValue();

    protected abstract void bindView(Context context, GatheringDesign design, View view, String value);
}
