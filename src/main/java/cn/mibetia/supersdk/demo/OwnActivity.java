/*
 * Builds the demo screen on top of the game-host activity. The inherited setup runs first, then
 * this layout replaces its content and the inherited buttons are bound to it. Finally the five
 * extras from the starting intent go into an InitInfo, which is passed to the inherited doSDKInit.
 */
package cn.mibetia.supersdk.demo;

import android.content.Intent;
import android.os.Bundle;

import cn.mibetia.supersdk.open.InitInfo;

import com.sylanex.etime.R;
import com.sylanex.etime.UnityPlayerActivity;

/**
 * The demo screen: UnityPlayerActivity's demo buttons on their own layout, with the SDK
 * initialised from the values that WelcomeActivity sends.
 */
public class OwnActivity extends UnityPlayerActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initViews runs after setContentView so that it works on this layout and not on the
        // content that super.onCreate set.
        setContentView(R.layout.activity_own);
        initViews();

        Intent intent = getIntent();
        InitInfo initInfo = new InitInfo();
        initInfo.setAppId(intent.getStringExtra("APP_ID"));
        initInfo.setSignKey(intent.getStringExtra("SIGN_KEY"));
        initInfo.setPacketId(intent.getStringExtra("PACKET_ID"));
        // A missing DEBUG_MODE extra gives 0, and missing string extras give null, which the
        // setters keep.
        initInfo.setDebugMode(intent.getIntExtra("DEBUG_MODE", 0));
        initInfo.setAppKey(intent.getStringExtra("APP_KEY"));
        doSDKInit(initInfo);
    }
}
