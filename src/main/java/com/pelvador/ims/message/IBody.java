/*
 * Describes a chat message body and builds it as a JSON string. Callers set fields on
 * IBody.Builder, then either call toBodyJsonStr directly or call build. The IBody that build
 * returns reads the builder's fields each time a getter runs, so later setter calls on the same
 * builder show through in a body that was already built. getBodyStr serializes again through the
 * builder on every call. The constants are the JSON keys used in that serialization.
 */
package com.pelvador.ims.message;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface IBody {


    String TEXT_CONTENT_KEY = "text_content";

    String IMAGE_URL_KEY = "image_url";

    String IMAGE_URLS_KEY = "image_urls";

    String VIDEO_URL_KEY = "video_url";

    String VOICE_URL_KEY = "voice_url";
    String LINK_URL_KEY = "link_url";
    String TARGET_ID_KEY = "target_id";
    String TYPE_KEY = "type";//消息类型
    String getBodyStr();
    String getImageUrl();
    List<String>getImageUrls();
    String getLinkUrl();
    String getTargetId();
    String getTextContent();
    String getType();
    String getVideoUrl();
    String getVoiceUrl();
    /**
     * Mutable collector for body fields; type starts as "text" and every other field starts null.
     * One builder can back several built IBody objects, and all of them share its current state.
     */
    class Builder{
        private String type = "text" ;//消息类型
        private String textContent ;//文本内容
        private String imageUrl ;//图片链接地址
        private List<String> imageUrls ;//图片链接地址
        private String linkUrl ;//链接地址
        private String videoUrl ;//视频链接地址
        private String voiceUrl ;//音频链接地址
        private String targetId ;
    public Builder(){}
      /**
       * Serializes to a JSON object string. type is always written and falls back to "text" when
       * null or empty; every other field is written only when non-empty. For example,
       * setTextContent("hi") with nothing else yields an object holding only type "text" and
       * text_content "hi". A JSONException is printed, and whatever keys were already put are
       * still returned.
       */
      public String toBodyJsonStr(){
          JSONObject bodyJson = new JSONObject();
          try {
              //必须包含type信息
              if(TextUtils.isEmpty(type)){
                  bodyJson.put(IBody.TYPE_KEY,"text");
              }else{
                  bodyJson.put(IBody.TYPE_KEY,type);
              }
              if(!TextUtils.isEmpty(textContent)){
                  bodyJson.put(IBody.TEXT_CONTENT_KEY,textContent);
              }
              if(!TextUtils.isEmpty(imageUrl)){
                  bodyJson.put(IBody.IMAGE_URL_KEY,imageUrl);
              }
              // An empty list, as left by setImageUrls(null), is skipped just like a null one.
              if(imageUrls!= null && imageUrls.size() > 0){
                  JSONArray imageUrlsJson = new JSONArray();
                  for (String value:
                       imageUrls) {
                      imageUrlsJson.put(value);
                  }
                  bodyJson.put(IBody.IMAGE_URLS_KEY,imageUrlsJson);
              }
              if(!TextUtils.isEmpty(linkUrl)) {
                  bodyJson.put(IBody.LINK_URL_KEY,linkUrl);
              }
              if(!TextUtils.isEmpty(videoUrl)){
                  bodyJson.put(IBody.VIDEO_URL_KEY,videoUrl);
              }
              if(!TextUtils.isEmpty(voiceUrl)){
                  bodyJson.put(IBody.VOICE_URL_KEY,voiceUrl);
              }
              if(!TextUtils.isEmpty(targetId)) {
                  bodyJson.put(IBody.TARGET_ID_KEY,targetId);
              }
          } catch (JSONException e) {
              e.printStackTrace();
          }
          return bodyJson.toString();
      }
        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTextContent(String textContent) {
            this.textContent = textContent;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Appends rather than replaces: two calls with [a] and then [b] leave [a, b]. Even a null
         * or empty argument creates the list, so the field is never null after this call.
         */
        public Builder setImageUrls(List<String> imageUrls) {
            if(this.imageUrls == null){
                this.imageUrls = new ArrayList<>();
            }
            if(imageUrls != null && imageUrls.size() > 0){
                this.imageUrls.addAll(imageUrls);
            }
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public Builder setVoiceUrl(String voiceUrl) {
            this.voiceUrl = voiceUrl;
            return this;
        }

        public Builder setTargetId(String targetId) {
            this.targetId = targetId;
            return this;
        }
        /**
         * The anonymous body keeps no copies; getImageUrls hands out the builder's own list
         * object.
         */
        public IBody build(){
            return new IBody() {
                @Override
                public String getBodyStr() {
                    return Builder.this.toBodyJsonStr();
                }

                @Override
                public String getImageUrl() {
                    return imageUrl;
                }

                @Override
                public List<String> getImageUrls() {
                    return imageUrls;
                }

                @Override
                public String getLinkUrl() {
                    return linkUrl;
                }

                @Override
                public String getTargetId() {
                    return targetId;
                }

                @Override
                public String getTextContent() {
                    return textContent;
                }

                @Override
                public String getType() {
                    return type;
                }

                @Override
                public String getVideoUrl() {
                    return videoUrl;
                }

                @Override
                public String getVoiceUrl() {
                    return voiceUrl;
                }
            };
        }
    }
}
