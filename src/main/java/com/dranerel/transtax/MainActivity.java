/*
 * Acts as the entry screen. Each of four property-type buttons stores its type name in a StaData
 * instance and opens the matching screen, a FAQ button opens LinkActivity, and an image opens an
 * external store page. onCreate prepares the ads before the UI. The rectangle ad view fetched
 * there is reused by onBackPressed inside an exit confirmation dialog.
 */
package com.dranerel.transtax;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.dranerel.transtax.helper.ADHelper;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Created fresh in onCreate. Its kindObject is overwritten by each type button, so it holds
     * the value of the last button pressed.
     */
    StaData mStaData;       // 물건종류(kindObject) 공유 데이터

    // UI(유아이)
    LinearLayout llSoldnote;
    LinearLayout llHouse;
    LinearLayout llBuilding;
    LinearLayout llLand;
    LinearLayout llFaq;

    // AD(애드)
    AdView adRectangleView;  //배너 : 정사각형 광고

    // util(유틸)
    ImageView ivPickMe; // 다른앱보기

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        mStaData = new StaData();

        // 액션바 없애기
        getSupportActionBar().hide();
        // 광고
        ADHelper.settingAdmob(this);
        ADHelper.loadAdmobInterstitialAd(this);
        // Kept in a field because this single ad view is placed into the exit dialog every time
        // back is pressed.
        adRectangleView = ADHelper.getRectangleAd(this);

        // [ UI 세팅 ]
        // 분양권 : (S)old note
        llSoldnote = findViewById(R.id.ll_Soldnote);
        llSoldnote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The type string is set before the screen starts. The house, building and land
                // buttons below follow the same order with their own values.
                mStaData.kindObject = "분양권";

                Intent intent = new Intent(getApplicationContext(), SoldnoteActivity.class);
                startActivity(intent);
            }
        });

        // 주택 : (H)ouse
        llHouse = findViewById(R.id.ll_House);
        llHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mStaData.kindObject = "주택";

                Intent intent = new Intent(getApplicationContext(), HouseActivity.class);
                startActivity(intent);
            }
        });

        // 건물(일반건물) : (B)uilding
        llBuilding = findViewById(R.id.ll_Building);
        llBuilding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mStaData.kindObject = "건물";

                Intent intent = new Intent(getApplicationContext(), BuildingActivity.class);
                startActivity(intent);
            }
        });

        // 토지 : (L)and
        llLand = findViewById(R.id.ll_Land);
        llLand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mStaData.kindObject = "토지";

                Intent intent = new Intent(getApplicationContext(), LandActivity.class);
                startActivity(intent);
            }
        });

        // FAQ
        llFaq = findViewById(R.id.ll_faq);
        llFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, LinkActivity.class);
                startActivity(intent);
            }
        });

        // 다른앱 가지러 가기
        ivPickMe = findViewById(R.id.iv_pick_me);
        ivPickMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW on a web URL lets the system choose which installed app opens the
                // store page.
                Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("https://play.google.com/store/apps/details?id=com.dranerel.satpic"));
                startActivity(intent);
            }
        });




    }

    @Override
    public void onBackPressed() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage(getString(R.string.msg_exit));

        // 정사각형 광고 배너 추가
        if(adRectangleView.getParent() != null)
            ((ViewGroup)adRectangleView.getParent()).removeView(adRectangleView);
        // A view can have only one parent, so the check above detaches the ad from any earlier
        // dialog first. Without it, setView would fail when the dialog is shown a second time.
        alert.setView(adRectangleView);


        // Removing the ad on No frees it for the next dialog. If the dialog is dismissed some
        // other way, the parent check before setView detaches it instead.
        alert.setNegativeButton(getString(R.string.msg_no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                // 뷰 초기화(다음번 띄울때도 사용해야 함으로)
                ((ViewGroup)adRectangleView.getParent()).removeView(adRectangleView);

                dialog.cancel();
            }
        });

        alert.setPositiveButton(getString(R.string.msg_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Yes finishes only this activity; any other activities in the task are left as
                // they are.
                finish();
            }
        });
        alert.show();
    }

}
