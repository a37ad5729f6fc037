/*
 * Shows one image, which Picasso loads from a URL passed in the launching intent, with three
 * buttons and an image touch handler. Each listener is built with this activity, so it can read
 * the fields filled from the extras. Pressing back starts HomeActivity and finishes this screen
 * instead of returning to the previous one.
 */
package com.garretia.photobackgroundchanger;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

public class AnotherActivity extends AppCompatActivity {

    ImageView notificationImage;
    Button letsGoButton, shareButton, homeButton;
    String imageUrl;
    String packageName = "com.onexsoftech.callernameannouncer";
    boolean isWeb = false;
    String url;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(AnotherActivity.this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notification_ui);

        notificationImage = (ImageView) findViewById(R.id.notification);


        letsGoButton = (Button) findViewById(R.id.letsgo);
        homeButton = (Button) findViewById(R.id.home);
        shareButton = (Button) findViewById(R.id.share);

        // If the intent has no extras, getExtras returns null and the exception is swallowed, so
        // every field keeps its initial value. A missing key makes getString return null, which
        // overwrites packageName.
        try{
            Bundle extras = getIntent().getExtras();
            imageUrl = extras.getString("image");
            packageName = extras.getString("package_name");
            isWeb = extras.getBoolean("isWeb");
            url = extras.getString("url");
        }catch (Exception e){

        }

        // loads the notification image from its url into the image view
        Picasso.with(getApplicationContext()).load(imageUrl).into(notificationImage);

        notificationImage.setOnTouchListener(new NotificationTouchListener(this));

        letsGoButton.setOnClickListener(new LetsGoClickListener(this));

        homeButton.setOnClickListener(new HomeClickListener(this));

        shareButton.setOnClickListener(new NotificationShareClickListener(this));

    }
}
