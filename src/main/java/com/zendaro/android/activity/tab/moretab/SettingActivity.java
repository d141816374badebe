package com.zendaro.android.activity.tab.moretab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.zendaro.android.R;
import com.zendaro.android.persistence.ZipCodeProvider;

/**
 * The zip code that searches send, the same one the comparison screen's zip button sets.
 */
public class SettingActivity extends Activity {

    EditText txt_Setting_Zipcode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_setting);
    }

    void saveZipCode() {
        ZipCodeProvider.setZipCode(this, txt_Setting_Zipcode.getText().toString());
        Toast.makeText(this, "Zip code saved", Toast.LENGTH_SHORT).show();
        finish();
    }
}
