/*
 * Shows the activity_test layout and looks up its SatelliteMenu by the id top_left.
 */
package com.example.kangsendmall.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.example.kangsendmall.R;

import csy.menu.satellitemenulib.view.SatelliteMenu;

public class TestActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        SatelliteMenu top_left = findViewById(R.id.top_left);

    }
}
