/*
 * Shows the quiz outcome from two intent extras: the Serializable Result under "resultData" and
 * the double under "result_score". onCreate binds views through initViews, then picks one of three
 * score tiers. Each tier sets the result text, the promotion card's image and texts, and the store
 * id that onClick opens. showRate then shows either the rating card or the promotion card. The
 * follow flag and the rating flag live in this activity's own SharedPreferences, written through
 * one editor made in onCreate, and the first back press makes one ad call.
 */
package me.zentalio.pregnancytest.ptq;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import me.zentalio.pregnancytest.MyAppodeal;
import me.zentalio.pregnancytest.R;
import me.zentalio.pregnancytest.api.Result;
import me.zentalio.pregnancytest.utils.GoogleServicesUtils;
import me.zentalio.pregnancytest.utils.ShareHelper;

public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Key of the rated flag in this activity's getPreferences file, which holds preferences
     * separate from other activities' files.
     */
    public final static String KEY_RATING_PREFS =
            "me.zentalio.pregnancytest.RATING";

    private double score;
    /**
     * Cleared the first time showAd runs, so back presses trigger the ad call at most once per
     * activity instance.
     */
    private boolean showAd = true;

    /**
     * Store id opened from the promotion card; onCreate sets it again per score tier, and the
     * lowest tier keeps this same value.
     */
    private String adUrl = "me.zentalio.getpregnant";
    private String resultTextString;

    private TextView resultScore;
    private TextView resultDescription;
    private TextView follow;
    private CardView rateCardView;
    private CardView mAdCardView;
    private Result result;
    private Typeface rLight;

    private TextView mAdsTitle;
    private TextView mAdsDecs;
    private ImageView mAdsImage;
    private TextView mAdsRecommendedText;
    private SharedPreferences sharedPref;
    private SharedPreferences.Editor prefsEditor;
    private CardView istaMaskLayout;
    private boolean isRated;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        rLight = TypeFaceService.getInstance().getRobotoLight();
        // Both the follow flag and the rating flag go through this one editor, with apply() after
        // each put.
        sharedPref = getPreferences(Context.MODE_PRIVATE);
        prefsEditor = sharedPref.edit();

        MyAppodeal.getInstance().initAppodeal(this, 3);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayShowTitleEnabled(false);

        }
        TextView actionBarTv = findViewById(R.id.toolbarText);
        actionBarTv.setText(getText(R.string.result_action_bar));
        actionBarTv.setTypeface(TypeFaceService.getInstance().getRobotoRegular());

        // Has to be read before the tier branch below, which takes the text from it.
        result = (Result) getIntent().getSerializableExtra("resultData");

        initViews();

        final boolean isAppInstalled = isPackageInstalled("com.instagram.android", getPackageManager());
        boolean isFollowed = sharedPref.getBoolean("IS_FOLLOWED", false);

        // The mask is hidden only when the package is installed and enabled and the follow flag is
        // already saved; if either is missing, it stays visible.
        istaMaskLayout.setVisibility(isFollowed && isAppInstalled ? View.GONE : View.VISIBLE);

        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareWithInstagram(getApplicationContext());
                // The flag is saved at tap time, while the mask itself disappears only after the
                // 1000 ms delay below.
                prefsEditor.putBoolean("IS_FOLLOWED", true);
                prefsEditor.apply();

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        istaMaskLayout.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });


        // A missing extra defaults to 0 and lands in the lowest tier. Tiers test the raw double:
        // 30.4 picks the middle tier and 65.5 the top one.
        score = getIntent().getDoubleExtra("result_score", 0);
        if (score <= 30) {
            adUrl = "me.zentalio.getpregnant";
            resultTextString = result.getThirtyResult();
            mAdsImage.setImageResource(R.drawable.gp);
            mAdsTitle.setText(getResources().getString(R.string.gp_title));
            mAdsDecs.setText(getResources().getString(R.string.gp_desc));

        }
        else if (score <= 65) {
            adUrl = "me.zentalio.BabyGenderPrediction";
            resultTextString = result.getSixtyResult();
            mAdsImage.setImageResource(R.drawable.bgp);
            mAdsTitle.setText(getResources().getString(R.string.bgp_title));
            mAdsDecs.setText(getResources().getString(R.string.bgp_desc));
        }
        else if (score <= 100) {
            resultTextString = result.getNinetyResult();
            adUrl = "me.zentalio.nutrition";
            mAdsImage.setImageResource(R.drawable.ffp);
            mAdsTitle.setText(getResources().getString(R.string.ffp_title));
            mAdsDecs.setText(getResources().getString(R.string.ffp_desc));
        }

        // Runs after the tier branch, so a promotion card it reveals already carries that tier's
        // image, title and description.
        showRate();
        // The cast truncates, so a score of 65.5 shows as 65% even though it picked the top tier.
        resultScore.setText(String.valueOf((int)score) + "%");
        resultDescription.setText(resultTextString);
        resultScore.bringToFront();

    }

    @Override
    public void onBackPressed() {
        // The ad call comes before super, because super finishes the activity.
        showAd();
        super.onBackPressed();
    }

    private void showRate(){
        isRated = sharedPref.getBoolean(KEY_RATING_PREFS, false);
        // The rating card replaces the promotion card only for scores of 50 or more that are not
        // yet rated. A score of 40, or a saved rating, goes straight to rated().
        if(score >= 50 && !isRated){
            rateCardView.setVisibility(View.VISIBLE);
            mAdCardView.setVisibility(View.GONE);
        }else{
            rated();
        }
    }

    private void rated(){
        rateCardView.setVisibility(View.GONE);
        mAdCardView.setVisibility(View.VISIBLE);
    }

    private void showAd(){
        if(showAd){
            showAd = false;
            MyAppodeal.getInstance().showAppodeal(this, 3);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the promotion card has this listener (see initViews), so a click opens whichever
        // adUrl the score tier chose.
        IntentHelper.openInPlayStore(getApplicationContext(), adUrl);
    }

    private void initViews() {

        istaMaskLayout = findViewById(R.id.istaMaskLayout);
        mAdCardView = findViewById(R.id.adCardView);
        rateCardView = findViewById(R.id.rateCardView);
        mAdsImage = findViewById(R.id.adsImage);
        mAdsRecommendedText = findViewById(R.id.adsRecommendedText);
        mAdsTitle = findViewById(R.id.adsTitle);
        mAdsDecs = findViewById(R.id.adsDecs);
        mAdCardView.setOnClickListener(this);

        resultScore = findViewById(R.id.resultScore);
        resultDescription = findViewById(R.id.resultDescription);
        follow = findViewById(R.id.follow);

        resultScore.setTypeface(TypeFaceService.getInstance().getRobotoRegular());
        resultDescription.setTypeface(TypeFaceService.getInstance().getRobotoMedium());

        initRate();
    }

    private void initRate(){
        RatingBar ratingbar2 = findViewById(R.id.ratingBar2);
        ratingbar2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // This is an exact float match, so only 4 or 5 stars call openAppInGooglePlay. Any
                // rating still saves the flag and swaps in the promotion card, so showRate skips
                // the rating card on later launches.
                if (rating == 5 || rating == 4) {
                    GoogleServicesUtils.openAppInGooglePlay(getApplicationContext());
                }
                saveRateResult(true);
                rated();
            }
        });
    }

    private void saveRateResult(boolean rated){
        prefsEditor.putBoolean(KEY_RATING_PREFS, rated);
        prefsEditor.apply();
    }

    /**
     * Returns the app's enabled flag, so a disabled package counts as absent.
     * NameNotFoundException means the package is not installed and gives false.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packagename, 0);
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
