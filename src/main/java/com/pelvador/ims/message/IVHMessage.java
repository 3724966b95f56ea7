/*
 * Defines an outgoing message envelope that wraps an IBody together with channel, room, audit
 * flag, access token and user context, assembled through IVHMessage.Builder. build returns a view
 * whose getters read the builder's fields at call time, so changing the builder afterwards changes
 * what the built message reports.
 */
package com.pelvador.ims.message;

import com.pelvador.framework.PelvadorSDK;

public interface IVHMessage {
    String getAccessToken();
    IBody getBody();
    String getChannelId();
    String getContext();
    String getMessageType();
    String getNoAudit();
    String getRoomId();
    class Builder{
        private String messageType = "service_im"; //消息类型
        private String channelId;;//频道ID
        /**
         * Defaults to an empty string, unlike channelId, which defaults to null.
         */
        private String roomId = "";//房间ID
        private String noAudit = "0";//0：需要审核 1：无需审核
        /**
         * Read from the PelvadorSDK singleton when the Builder is constructed, so that instance
         * must be reachable before any Builder is created; setContext replaces the value.
         */
        private String context = PelvadorSDK.getInstance().getmUserInfo();//用户信息
        /**
         * accessToken, channelId and the body stay null unless their setters are called, and build
         * does not check for them.
         */
        private String accessToken ;
        private IBody IBody;
        public Builder() {
        }
        public IVHMessage build(){
            return new IVHMessage() {

                @Override
                public String getAccessToken() {
                    return accessToken;
                }

                @Override
                public IBody getBody() {
                    return IBody;
                }

                @Override
                public String getChannelId() {
                    return channelId;
                }

                @Override
                public String getContext() {
                    return context;
                }

                @Override
                public String getMessageType() {
                    return messageType;
                }

                @Override
                    public String getNoAudit() {
                    return noAudit;
                }
                @Override
                public String getRoomId() {
                    return roomId;
                }
            };
        }
        public Builder setIBody(IBody IBody) {
            this.IBody = IBody;
            return this;
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setContext(String context) {
            this.context = context;
            return this;
        }

        public Builder setMessageType(String messageType) {
            this.messageType = messageType;
            return this;
        }

        public Builder setNoAudit(String noAudit) {
            this.noAudit = noAudit;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }
    }
}
