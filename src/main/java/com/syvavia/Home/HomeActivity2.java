package com.syvavia.Home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ekocustom.cppc.R;

/**
 * The home screen: hosts the app's main tabs.
 */
public class HomeActivity2 extends AppCompatActivity {

    /** A tab's fragment that acts when its tab is chosen again; true when it handled it. */
    public interface OnTabReselectListener {
        boolean onTabReselect();
    }

    /** A tab's fragment that acts when its tab is chosen. */
    public interface OnTabSelectedListener {
        void onTabSelect();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home2);
    }
}
