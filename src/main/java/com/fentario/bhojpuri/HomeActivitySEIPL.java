/*
 * Shows the menu layout, wires four buttons so that each opens the list screen with its own extra,
 * and sends Back to the exit screen. openListOnClick must run after setContentView, because it
 * looks the buttons up in that layout.
 */
package com.fentario.bhojpuri;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The home menu: one button a list. The list screen tells the lists apart by which extra is set,
 * so each button sets only its own.
 */
public class HomeActivitySEIPL extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homeseipl);

        openListOnClick(R.id.first_list, "kajal_khesari");
        openListOnClick(R.id.second_list, "amrapali_nirahua");
        openListOnClick(R.id.third_list, "akshara_pawan");
        openListOnClick(R.id.fourth_list, "kallua_mix");
    }

    /**
     * Every tap builds a new intent, so one button's extra never carries over to another.
     */
    public final void openListOnClick(int buttonId, String listExtra) {
        findViewById(buttonId).setOnClickListener(v -> {
            Intent listIntent = new Intent(this, HomeActivity_FirstSEIPL.class);
            listIntent.putExtra(listExtra, listExtra);
            startActivity(listIntent);
        });
    }

    @Override
    public void onBackPressed() {
        // Back goes to the exit screen, whose Continue opens this menu again.
        startActivity(new Intent(this, Seipl_BackPressActivity.class));
        // Finishing drops the menu from the back stack, so leaving the exit screen never returns
        // to this instance.
        finish();
    }
}
