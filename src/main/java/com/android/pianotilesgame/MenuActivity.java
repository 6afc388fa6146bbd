/*
 * Runs the app's main menu. On creation it starts the ad SDKs and asks for ads consent, and
 * AdConfig.adNetwork picks which native or banner ad goes into the layout: "1" for AdMob, "2" for
 * Facebook and "3" for StartApp. The same value later decides which interstitial the play button
 * shows after it starts MainActivity. A Facebook native ad moves through loadFacebookNativeAd,
 * then the onAdLoaded callback, then populateNativeAdView, and these three share the container and
 * ad fields, so the load must run first. The share and rate buttons hand the store link to other
 * apps through intents.
 */
package com.android.pianotilesgame;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import b.b.b.d.f;

import com.android.pianotilesgame.databinding.DialogConsentBinding;
import com.android.pianotilesgame.support.DialogUtil;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.pianojr.katieangel.R;
import com.startapp.sdk.ads.banner.Mrec;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NativeAdListener so that callbacks for the Facebook native ad started in
 * loadFacebookNativeAd arrive on this activity.
 */
public class MenuActivity extends AppCompatActivity implements NativeAdListener {

    /**
     * Tag for every log line here, including the ones written by the media and touch listeners.
     */
    protected static final String TAG = MenuActivity.class.getSimpleName();

    /**
     * Written with its full name because Facebook's InterstitialAd is the imported one. It is
     * created and preloaded in onCreate and reloaded after play taps when adNetwork is "1".
     */
    private com.google.android.gms.ads.InterstitialAd admobInterstitialAd;

    /**
     * Card around the AdMob template. The AdMob load listener hides it on failure and shows it on
     * success.
     */
    private CardView nativeAdCard;

    /**
     * Set only in the success callback of loadConsentForm.
     */
    private b.b.b.d.b_2 consentForm;
    /**
     * Obtained from f.a(this) in onCreate. Whether its a() returns true decides if loadConsentForm
     * runs.
     */
    private b.b.b.d.c_2 consentInformation;

    /**
     * Facebook interstitial, preloaded in onCreate and shown or reloaded by the play button when
     * adNetwork is "2".
     */
    private InterstitialAd interstitialAd;

    /**
     * Replaced each time populateNativeAdView fills an ad.
     */
    private MediaView mediaView;

    /**
     * onAdLoaded compares this field by identity, so callbacks for any other Ad object are
     * ignored.
     */
    private NativeAd facebookNativeAd;

    /**
     * Looked up in loadFacebookNativeAd. While it is null, onAdLoaded returns without doing
     * anything.
     */
    private NativeAdLayout nativeAdContainer;
    private LinearLayout adChoicesContainer;
    private AdOptionsView adChoicesView;
    /**
     * Every write to it is guarded by a null check, so the status messages are optional.
     */
    private TextView adStatusText;

    /**
     * Required by NativeAdListener and left without handling.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    /**
     * Builds a new listener that only logs video events. Each populateNativeAdView call attaches a
     * fresh one.
     */
    private static MediaViewListener createMediaViewListener() {
        return new MediaViewListener() {
            @Override
            public void onVolumeChange(MediaView mediaView, float v) {
                Log.i(TAG, "MediaViewEvent: Volume " + v);
            }

            @Override
            public void onPause(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Paused");
            }

            @Override
            public void onPlay(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Play");
            }

            @Override
            public void onComplete(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: Completed");
            }

            @Override
            public void onEnterFullscreen(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: EnterFullscreen");

            }

            @Override
            public void onExitFullscreen(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: ExitFullscreen");
            }

            @Override
            public void onFullscreenBackground(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: FullscreenBackground");
            }

            @Override
            public void onFullscreenForeground(MediaView mediaView) {
                Log.i(TAG, "MediaViewEvent: FullscreenForeground");

            }
        };
    }

    /**
     * Fills the native ad layout from nativeAd. It looks up the icon, title, body, sponsored
     * label, social context, call-to-action and media views under adView, so that layout must hold
     * all these ids. The icon, media and call-to-action views are then registered as clickable,
     * and each view is tagged with its component role.
     */
    private void populateNativeAdView(NativeAd nativeAd, View adView) {

        float aspectRatio = nativeAd.getAspectRatio();
        Log.d(TAG, "Aspect ratio of ad: " + aspectRatio);

        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        mediaView = adView.findViewById(R.id.native_ad_media);
        mediaView.setListener(createMediaViewListener());

        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // INVISIBLE instead of GONE keeps the button's space, so the layout does not shift between
        // ads that have a call to action and ads that lack one.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // The sponsored text comes from an app string resource, not from the ad.
        sponsoredLabel.setText(R.string.sponsored);

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdIcon);
        clickableViews.add(mediaView);
        clickableViews.add(nativeAdCallToAction);

        // Registers against the nativeAdContainer field, not the adView parameter. In the only
        // call shown here they are the same view.
        nativeAd.registerViewForInteraction(
                nativeAdContainer, mediaView, nativeAdIcon, clickableViews);

        // Tags each view with its role. Registration above already fixed which views take clicks.
        NativeAdBase.NativeComponentTag.tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON);
        NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE);
        NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY);
        NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT);
        NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION);

    }

    /**
     * Shows the dialog only while the stored "ads_consent" flag is false. Accepting saves the flag
     * and closes the dialog.
     */
    public void showConsentDialog() {
        if(!App.getBoolean("ads_consent", false)) {

            DialogUtil.createDialog(this, R.style.AppTheme, R.layout.dialog_consent, false, (DialogUtil.Callback<DialogConsentBinding>) (dialog, binding) -> {
                binding.acceptButton.setOnClickListener(v -> {
                    App.putBoolean("ads_consent", true);
                    dialog.dismiss();
                });
                binding.declineButton.setOnClickListener(v -> {
                    // Declining stores nothing and backs out through the default back handling, so
                    // the dialog comes back the next time this activity is created.
                    MenuActivity.super.onBackPressed();
                    dialog.dismiss();
                });
            }).show();

        }
    }


    /**
     * startActivity throws ActivityNotFoundException when no app on the device can view the parsed
     * URI.
     */
    void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Requests one AdMob native ad. The unified-ad listener shows it in R.id.my_template with
     * default template styles. The AdListener shows nativeAdCard on success and hides it on
     * failure.
     */
    public void loadAdMobTemplateAd() {

        AdLoader.Builder builder = new AdLoader.Builder(this, AdConfig.admobNativeId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();

                // The template view is looked up again on every load instead of being cached.
                TemplateView template = findViewById(R.id.my_template);

                template.setStyles(styles);
                template.setNativeAd(unifiedNativeAd);
            }
        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {

                nativeAdCard.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {

                nativeAdCard.setVisibility(View.VISIBLE);

            }
        })
                .withNativeAdOptions(new NativeAdOptions.Builder().build())
                .build();

        // The keywords come from five string resources. The interstitial requests in this class
        // use the same set.
        adLoader.loadAd(new AdRequest.Builder()
                .addKeyword(getString(R.string.hpk_admob1))
                .addKeyword(getString(R.string.hpk_admob2))
                .addKeyword(getString(R.string.hpk_admob3))
                .addKeyword(getString(R.string.hpk_admob4))
                .addKeyword(getString(R.string.hpk_admob5))
                .build());
    }
    /**
     * Passes a success callback and an error callback to f.b. On success it keeps the form and
     * calls a(MenuActivity.this) on it. Errors are ignored.
     */
    public void loadConsentForm() {
        f.b(this, new f.b_2() {
            @Override
            public void a(b.b.b.d.b_2 form) {

                consentForm = form;
                consentForm.a(MenuActivity.this);

            }
        } , new f.a_2() {
            @Override
            public void b(b.b.b.d.e consentError) {
            }
        });
    }

    /**
     * Must run before onAdLoaded fires. The listener is this activity, and onAdLoaded returns
     * early while nativeAdContainer is still null.
     */
    void loadFacebookNativeAd() {

        nativeAdContainer = findViewById(R.id.native_ad_container);
        adChoicesContainer = findViewById(R.id.ad_choices_container);

        facebookNativeAd = new NativeAd(this, AdConfig.facebookNativeId);
        facebookNativeAd.loadAd(
                facebookNativeAd.buildLoadAdConfig()
                        .withAdListener(this)
                        .build());
    }

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Ignores callbacks from any ad other than the current facebookNativeAd, for example an
        // older instance that a later load has replaced.
        if (facebookNativeAd == null || facebookNativeAd != ad) {
            return;
        }
        if (nativeAdContainer == null) {
            return;
        }
        // Unregister last ad
        facebookNativeAd.unregisterView();

        if (adStatusText != null) {
            adStatusText.setText("");
        }
        // Check if NativeAd is loaded and ready to be displayed
        if (!facebookNativeAd.isAdLoaded() || facebookNativeAd.isAdInvalidated()) {
            if (adStatusText != null) {
                adStatusText.setText("Ad is not loaded or invalidated.");
            }
            return;
        }
        // Set up the Ad options component in the UI (AdChoices)
        if (adChoicesContainer != null) {
            // Clearing the container first means repeated loads leave exactly one AdChoices view,
            // always at index 0.
            adChoicesView = new AdOptionsView(this, facebookNativeAd, nativeAdContainer);
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adChoicesView, 0);
        }

        // Populate the Ad view with native ad assets
        populateNativeAdView(facebookNativeAd, nativeAdContainer);

        // Log which ad component was touched
        facebookNativeAd.setOnTouchListener(
                (view, event) -> {
                    // Only the first touch-down is logged. Moves and releases pass through without
                    // a log line.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        int id = view.getId();
                        if (id == R.id.native_ad_call_to_action) {
                            Log.d(TAG, "Call to action button clicked");
                        } else if (id == R.id.native_ad_media) {
                            Log.d(TAG, "Main image clicked");
                        } else {
                            Log.d(TAG, "Other ad component clicked");
                        }
                    }
                    // Returning false leaves the touch unconsumed, so the ad's own click handling
                    // still runs.
                    return false;
                });


    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below depends on this layout being set first, because each findViewById call
        // reads it.
        setContentView(R.layout.activity_genrate);

        // StartApp is started before anything else so the Mrec banner and StartAppAd.showAd have
        // an SDK to use when adNetwork is "3".
        StartAppSDK.init(this, AdConfig.startAppId, true);
        StartAppAd.disableSplash();

        showConsentDialog();

        // The "G" content rating is set before MobileAds.initialize, so it applies to every AdMob
        // request this activity makes.
        RequestConfiguration.Builder builder = MobileAds.getRequestConfiguration().toBuilder();
        builder.setMaxAdContentRating("G");
        MobileAds.setRequestConfiguration(builder.build());


        MobileAds.initialize(this, new OnInitializationCompleteListener(){

            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }

        });

        // Builds the parameters passed to consentInformation.b below. Its success callback calls
        // loadConsentForm only when consentInformation.a() returns true.
        b.b.b.d.d_2 params = new b.b.b.d.d_2.a_2().a();

        consentInformation = f.a(this);

        consentInformation.b(this, params, new b.b.b.d.c_2.b_2() {
            @Override
            public void a() {
                if(consentInformation.a()) {

                    loadConsentForm();

                }
            }
        }, new b.b.b.d.c_2.a_2() {
            @Override
            public void a(b.b.b.d.e formError) {
            }
        });

        // Both interstitials are preloaded whatever adNetwork is, so either one may be ready at
        // the first play tap.
        interstitialAd = new  InterstitialAd(this, AdConfig.facebookInterstitialId);

        interstitialAd.loadAd();

        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitialAd.setAdUnitId(AdConfig.admobInterstitialId);
        admobInterstitialAd.loadAd(new AdRequest.Builder()
                .addKeyword(getString(R.string.hpk_admob1))
                .addKeyword(getString(R.string.hpk_admob2))
                .addKeyword(getString(R.string.hpk_admob3))
                .addKeyword(getString(R.string.hpk_admob4))
                .addKeyword(getString(R.string.hpk_admob5))
                .build());

        nativeAdCard = findViewById(R.id.iklannative);
        FrameLayout nativeAdFan = findViewById(R.id.cd_fan);

        // The network is chosen by comparing strings. Any value other than "1", "2" or "3" loads
        // no native or banner ad and leaves nativeAdFan as the layout defines it.
        if(AdConfig.adNetwork.equals("1")) {

            nativeAdFan.setVisibility(View.GONE);

            // Only nativeAdFan is hidden here. nativeAdCard keeps its layout visibility until the
            // AdMob listener sets it.
            loadAdMobTemplateAd();

        } else if(AdConfig.adNetwork.equals("2")) {

            nativeAdFan.setVisibility(View.VISIBLE);

            // The Facebook container is made visible before the load so that populateNativeAdView
            // fills a shown view.
            loadFacebookNativeAd();

        } else if(AdConfig.adNetwork.equals("3")) {

            nativeAdFan.setVisibility(View.GONE);
            Mrec startAppBanner;
            RelativeLayout.LayoutParams bannerParameters;

            // Create a StartApp Banner
            RelativeLayout mainLayout = findViewById(R.id.banner_start);
            // A StartApp Mrec is added to banner_start, centred horizontally, with wrap-content
            // size.
            startAppBanner = new Mrec(this);
            bannerParameters = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
            mainLayout.addView(startAppBanner, bannerParameters);
        }


        // The three image buttons are found by these ids. The variable names give each one's role
        // as wired below.
        ImageView shareButton = findViewById(R.id.createData);
        ImageView playButton = findViewById(R.id.viewData);
        ImageView rateButton = findViewById(R.id.gen_iklan);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The store link is appended directly after the shareit string, so any separating
                // space or text has to be in that resource.
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareit) + "https://play.google.com/store/apps/details?id=com.example.tilesgame");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same store link that the share button sends.
                openUrl("https://play.google.com/store/apps/details?id=com.example.tilesgame");

            }
        });
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The game activity starts before any interstitial is shown, so the ad appears on
                // top of the game screen.
                Intent gameIntent = new Intent(getApplicationContext(), MainActivity.class);

                startActivity(gameIntent);

                if(AdConfig.adNetwork.equals("1")) {

                    // When an ad is ready it is shown and the next one is requested at once. When
                    // it is not, a request is still made, so a later tap may find one ready.
                    // Either way, this tap starts the game without waiting.
                    if (admobInterstitialAd.isLoaded()) {

                        admobInterstitialAd.show();

                        admobInterstitialAd.loadAd(new AdRequest.Builder()
                                .addKeyword(getString(R.string.hpk_admob1))
                                .addKeyword(getString(R.string.hpk_admob2))
                                .addKeyword(getString(R.string.hpk_admob3))
                                .addKeyword(getString(R.string.hpk_admob4))
                                .addKeyword(getString(R.string.hpk_admob5))
                                .build());
                    }

                    else {

                        admobInterstitialAd.loadAd(new AdRequest.Builder()
                                .addKeyword(getString(R.string.hpk_admob1))
                                .addKeyword(getString(R.string.hpk_admob2))
                                .addKeyword(getString(R.string.hpk_admob3))
                                .addKeyword(getString(R.string.hpk_admob4))
                                .addKeyword(getString(R.string.hpk_admob5))
                                .build());

                    }

                } else if(AdConfig.adNetwork.equals("2")) {

                    // Mirrors the AdMob branch: show and reload when loaded, otherwise just
                    // reload.
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                        interstitialAd.show();
                        interstitialAd.loadAd();

                    } else {

                        interstitialAd.loadAd();

                    }

                } else if(AdConfig.adNetwork.equals("3")) {

                    // StartApp shows an ad here with no preload step in this class.
                    StartAppAd.showAd(MenuActivity.this);

                }

            }
        });
    }

}
