/*
 * Bare activity that only shows the insurance products layout, with no toolbar setup, data loading
 * or click handling.
 */
package com.cs.insure.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.cs.insure.R;

public class InsuranceProductsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_products);
    }
}
