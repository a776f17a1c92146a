package com.qualevel.mdev;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A plain screen of questions and answers.
 */
public class HelpActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
    }
}
