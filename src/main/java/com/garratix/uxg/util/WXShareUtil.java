/*
 * Wraps the WeChat OpenSDK to share text, an image or a web page to a chat or to the timeline.
 * initWeChat must run first: it stores the context and creates and registers one shared IWXAPI.
 * Each share method builds a media object, wraps it in a WXMediaMessage, and sends a
 * SendMessageToWX.Req that carries a typed transaction id and a scene chosen by isTimeline. When
 * the API is not initialized or a required argument is null, the share methods return without any
 * feedback.
 */
package com.garratix.uxg.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享工具类
 */
public class WXShareUtil {
    /**
     * Only shareWebPage uses this context, to load its thumbnail. Every initWeChat call replaces
     * it.
     */
    private static Context mContext;   //上下文对象       需要设置
    private static IWXAPI wxApi;        //微信 API 实例
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";//从微信开放平台申请的应用 ID


    //初始化微信 API
    public static void initWeChat(Context context) {
        mContext = context;
        // The API is created and registered only once; later initWeChat calls only replace
        // mContext.
        if (wxApi == null) {
            // 初始化 IWXAPI 实例
            wxApi = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
            wxApi.registerApp(WX_APP_ID);
        }
    }

    //检查是否安装微信
    public static boolean isWeChatInstalled() {
        // Returns false before initWeChat has run.
        return wxApi != null && wxApi.isWXAppInstalled();
    }





    //分享文字
    public static void shareText(String text, boolean isTimeline) {
        if (wxApi == null || text == null) return;

        // 1. 构建文字对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        // 2. 封装消息体
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The text also becomes the message description.
        msg.description = text;

        // 3. 构建分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 4. 发送请求
        wxApi.sendReq(req);
    }

    //分享图片
    public static void shareImage(String imagePath, boolean isTimeline) {
        // 检查参数有效性和微信 API 状态
        if (wxApi == null || imagePath == null) return;

        // 创建图片对象
        WXImageObject imgObj = new WXImageObject();
        // 设置要分享的图片路径
        imgObj.setImagePath(imagePath);

        // 创建媒体消息对象
        WXMediaMessage msg = new WXMediaMessage();
        // 将图片对象赋值给媒体消息对象
        msg.mediaObject = imgObj;
        // 生成图片缩略图
        msg.thumbData = BitmapUtil.compressImageToThumb(imagePath);

        // 创建发送消息请求对象
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 设置事务 ID
        req.transaction = buildTransaction("image");
        // 设置消息对象
        req.message = msg;
        // 设置消息发送场景
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 发送消息请求
        wxApi.sendReq(req);
    }

    //分享网页
    public static void shareWebPage(String title, String description, String url, int resource, boolean isTimeline) {

        // Only url is checked; a null title or description is passed through to the message.
        if (wxApi == null || url == null) return;

        // 创建网页对象，设置url
        WXWebpageObject webObj = new WXWebpageObject();
        webObj.webpageUrl = url;

        // 创建微信多媒体消息对象 WXMediaMessage 对象， 并配置title, description ,thumbData等参数
        WXMediaMessage msg = new WXMediaMessage(webObj);
        msg.title = title;
        msg.description = description;
        // The thumbnail is read from a drawable resource id through BitmapUtil, using the context
        // stored by initWeChat.
        msg.thumbData = BitmapUtil.resImageToRawBytes(mContext, resource); // 设置分享缩略图

        // 构造分享请求
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        // 发送请求
        wxApi.sendReq(req);
    }





    // 生成唯一事务ID：
    private static String buildTransaction(String type) {
        // The id is the type followed by the current milliseconds, so "text" at 12345 ms gives
        // "text12345". Two shares of the same type in the same millisecond get the same id.
        return type + System.currentTimeMillis();
    }


    /**
     * Returns null before initWeChat has run.
     */
    public static IWXAPI getWxApi() {
        return wxApi;
    }


}
