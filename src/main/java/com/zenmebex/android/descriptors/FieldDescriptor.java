package com.zenmebex.android.descriptors;

import android.content.Context;
import android.view.ViewGroup;

import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.util.CursorHelper;

/**
 * One row of a form: it adds its view to parentView and binds it to the cursor's value.
 */
public abstract class FieldDescriptor {

    public abstract boolean addAndBindView(Context context, GatheringDesign design, ViewGroup parentView,
            CursorHelper cursorHelper, boolean includeDivider);
}
