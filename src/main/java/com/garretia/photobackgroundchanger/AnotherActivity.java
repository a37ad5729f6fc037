package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AnotherActivity extends AppCompatActivity {

    ImageView i;
    Button b, b2, b3;
    String image1;
    String packageName = "com.onexsoftech.callernameannouncer";
    boolean isWeb = false;
    String url;

    @Override
    public void onBackPressed() {
        // Back always goes to HomeActivity and finishes this activity, rather than returning to
        // whatever launched it.
        startActivity(new Intent(AnotherActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_ui);

        i = (ImageView) findViewById(R.id.notification);


        b = (Button) findViewById(R.id.letsgo);
        b3 = (Button) findViewById(R.id.home);
        b2 = (Button) findViewById(R.id.share);

        // With no extras the first call throws and every field keeps its default; a missing key
        // sets packageName to null, overwriting its default.
        try{
            Bundle extras = getIntent().getExtras();
            image1 = extras.getString("image");
            packageName = extras.getString("package_name");
            isWeb = extras.getBoolean("isWeb");
            url = extras.getString("url");
        }catch (Exception e){

        }

        // loads the notification image from its url into the image view
        Picasso.with(getApplicationContext()).load(image1).into(i);

        i.setOnTouchListener(new NotificationTouchListener(this));

        b.setOnClickListener(new LetsGoClickListener(this));

        b3.setOnClickListener(new HomeClickListener(this));

        b2.setOnClickListener(new NotificationShareClickListener(this));

    }
}
