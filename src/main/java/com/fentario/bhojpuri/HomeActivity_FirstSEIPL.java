/*
 * Shows one of four bundled video lists in a grid, picked by whichever list extra the launching
 * intent carries, with a banner ad below. onCreate reads the extras and sets the title. If a
 * network is active it calls loadVideos, which opens the matching XML asset and reads each video
 * element through getTagValue into a VideoItem. Each item is added to the static videoList, which
 * goes to a VideoListAdapter together with the backgroundimage extra. Without a network, a dialog
 * that can't be cancelled offers a retry through HomeActivitySEIPL, or exit.
 */
package com.fentario.bhojpuri;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import app.video.list.VideoListAdapter;
import app.video.list.VideoItem;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class HomeActivity_FirstSEIPL extends AppCompatActivity {


    public AdView bannerAd; // Facebook Banner Ad

    public String backgroundImage;
    /**
     * Static, so it outlives this activity instance; onCreate replaces it with an empty list
     * before loading, so a new launch starts with no items.
     */
    public static ArrayList<VideoItem> videoList;

    public TextView titleView;
    /**
     * Only whether each extra is null matters; the first non-null one in this order picks both the
     * title and the asset, so an intent carrying two extras uses the earlier one.
     */
    public String firstList , secondList , thirdList , fourthList ;
    public InputStream xmlStream;

    public GridView videoGrid;



    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstpagecustomplayerseipl);

        videoGrid = findViewById(R.id.grid_video);
        AlertDialog.Builder dialog = new AlertDialog.Builder(HomeActivity_FirstSEIPL.this);



        videoList = new ArrayList<>();

        firstList = getIntent().getStringExtra("kajal_khesari");
        secondList = getIntent().getStringExtra("amrapali_nirahua");
        thirdList = getIntent().getStringExtra("akshara_pawan");
        fourthList = getIntent().getStringExtra("kallua_mix");

        titleView = findViewById(R.id.titletext);

        // If none of the four extras is set, the title keeps its layout text.
        if (firstList != null){
            titleView.setText(getString(R.string.first_list));
        }else if (secondList != null){
            titleView.setText(getString(R.string.second_list));
        }else if (thirdList != null){
            titleView.setText(getString(R.string.third_list));
        }else if (fourthList != null){
            titleView.setText(getString(R.string.fourth_list));
        }


        backgroundImage = getIntent().getStringExtra("backgroundimage");

        // This only checks that some network is reported active, not that it reaches the internet;
        // the list XML itself is read from local assets.
        if (isNetworkAvailable(HomeActivity_FirstSEIPL.this)) {
            loadVideos();
        } else {

            dialog.setTitle("No Internet Connection");//Set Alert dialog title here
            // Not cancellable, so Back or a tap outside leaves it open and the user must pick one
            // of the two buttons.
            dialog.setCancelable(false);
            dialog.setMessage("Make sure that Wi-Fi or Mobile Data is turned on. Please check your connection, then Try Again.");//Message here

            dialog.setNegativeButton("Try Again", (dialog1, which) -> {
                try {
                    // Retry restarts from HomeActivitySEIPL instead of re-running the check here,
                    // and finishes this screen so it is not left underneath.
                    Intent tryagain = new Intent(HomeActivity_FirstSEIPL.this, HomeActivitySEIPL.class);
                    startActivity(tryagain);
                    finish();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            });

            dialog.setPositiveButton("Exit", (dialog12, which) -> {
                try {
                    finish();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            });

            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
        }


//        //----------Facebook Banner Ad----------//
        bannerAd = new AdView(this, Launcher_SplashSEIPL.Facebook_Banner_Ad, AdSize.BANNER_HEIGHT_90);
        // The banner is built and loaded in both branches above, using the placement ID held in
        // Launcher_SplashSEIPL.
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(bannerAd);
        bannerAd.loadAd();


    }
    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        super.onDestroy();
    }



    public final void loadVideos() {
        try {

            // With no extra set, xmlStream stays null, parse throws, the catch below takes it,
            // and the grid stays empty.
            if (firstList != null){
                xmlStream = getAssets().open("seipl_Bhojpurisongs_1.xml");
            }else if (secondList != null){
                xmlStream = getAssets().open("seipl_bhojpurisongs_2.xml");
            }else if (thirdList != null){
                xmlStream = getAssets().open("seipl_bhojpurisongs_3.xml");
            }else if (fourthList != null){
                xmlStream = getAssets().open("seipl_bhojpurisongs_4.xml");
            }


            DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder docBuilder = docFactory.newDocumentBuilder();

            Document doc = docBuilder.parse(xmlStream);
            xmlStream.close();
            // normalize merges adjacent text nodes, so the first child that getTagValue reads
            // holds a tag's whole text.
            doc.getDocumentElement().normalize();

            NodeList videoNodes = doc.getElementsByTagName("video");

            // Each video element becomes one item, and i is stored as its index, so three videos
            // get indexes 0, 1 and 2.
            for (int i = 0; i < videoNodes.getLength(); i++) {

                VideoItem vi = new VideoItem();

                Node node = videoNodes.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE) {

                    Element element = (Element) node;
                    vi.setId(getTagValue("id", element));
                    vi.setTitle(getTagValue("title", element));
                    vi.setDescription(getTagValue("desc", element));

                    NodeList thumbnailNodes = element.getElementsByTagName("thumbnail");
                    // Only the first thumbnail is used; a video without one makes thumbnailElement
                    // null, the exception ends the loop, and only the videos before it stay in the
                    // list.
                    Element thumbnailElement = (Element) thumbnailNodes.item(0);
                    vi.setThumbnailUrl(thumbnailElement.getAttribute("url"));
                    vi.setIndex(i);

                    videoList.add(vi);

                    // Because the adapter is set inside the loop, the grid already shows every
                    // item added before a later element fails.
                    VideoListAdapter adapter = new VideoListAdapter(HomeActivity_FirstSEIPL.this, videoList,backgroundImage);
                    videoGrid.setAdapter(adapter);

                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    /**
     * Returns the value of the first child node of the first descendant named sTag, so for
     * <title>Song</title> it returns Song. A missing or empty tag makes item(0) null and throws
     * NullPointerException, which loadVideos catches.
     */
    public static String getTagValue(String sTag, Element eleElement) {

        NodeList nlList = eleElement.getElementsByTagName(sTag).item(0).getChildNodes();

        Node nValue = nlList.item(0);

        return nValue.getNodeValue();

    }


    // To check network status
    public final boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null;
    }

}
