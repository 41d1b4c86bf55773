/*
 * Runs a Cordova web app and shows full-screen ads around leaving it. onCreate loads the start
 * page and begins loading an interstitial ad. The interstitial field is shared state. It is filled
 * in onCreate, shown when back is pressed, and then replaced by a freshly loaded ad so the next
 * back press has one ready.
 */
package master.jquery.developer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import dalrero.medical.handbook.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity {

    //Interstitial Ads

    private InterstitialAd interstitial;
    private static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads the start page named by the inherited launchUrl field, after the base class setup.
        super.loadUrl(launchUrl);
        // Create the interstitialad.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        //Create Ad Request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial
        interstitial.loadAd(adRequest);

    }
    // Back Button Pressed
    public void onBackPressed(){
        Log.d(TAG, "onBackPressed Called" );

        interstitial.show();

        // The base onBackPressed is never called, so back alone never closes the activity; only
        // the dialog's Yes button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder
                .setTitle(R.string.app_name)
                .setIcon(R.drawable.common_full_open_on_phone)
                .setMessage("Close Applications")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        keluar();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    // No only dismisses the dialog, and the activity stays open.
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

        // Load your interstitial now
        interstitial = new InterstitialAd(this);
        // A new ad object is built so the next back press has a newly loaded ad to show.
        interstitial.setAdUnitId(INTERSTITIAL_AD_UNIT_ID);
        //Create Ad Request
        AdRequest adRequest = new AdRequest.Builder().build();
        // Begin loading your interstitial
        interstitial.loadAd(adRequest);
    }

    public void keluar(){
        this.finish();
    }

}
