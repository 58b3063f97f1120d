/*
 * Main screen that simply hosts NoProfileFragment across the whole content area.
 */
package com.zenmebex.android.activities;

import android.os.Bundle;

import com.zenmebex.android.Activity;
import com.zenmebex.android.fragments.NoProfileFragment;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add the fragment only on first creation; after a recreation the fragment manager
        // restores the earlier one, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new NoProfileFragment()).commit();
        }
    }
}
