/*
 * Gives its subclasses a toolbar action bar whose navigation button opens and closes the layout's
 * drawer. A subclass calls navDrawerOnCreate once, after setContentView, with a layout that holds
 * R.id.toolbar and R.id.drawer_layout.
 */
package com.bribebex.newyear.auto.wallpapers.Navigationdrawer;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.bribebex.newyear.auto.wallpapers.R;

public class NavDrawerMainActivity extends AppCompatActivity {
    public static final String TAG = "NavDrawerMainActivity";

    /**
     * Called right after setContentView. The layout's toolbar becomes the action bar, and its
     * button opens and closes the drawer: a toggle built on a toolbar handles that click itself,
     * so it needs nothing from onOptionsItemSelected.
     */
    protected void navDrawerOnCreate() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        // As a drawer listener, the toggle turns its icon while the drawer slides and swaps the
        // button's description between drawer_open and drawer_close.
        drawer.addDrawerListener(toggle);
        // Without this call the button would not show the icon for the drawer's present state
        // until the drawer next moved.
        toggle.syncState();
    }
}
