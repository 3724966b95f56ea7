/*
 * Turns a chat-list JSON response into a tree of Serializable beans. The root holds total and a
 * list of messages; each message may carry a data body and a context, and the context may carry a
 * reply message and a list of mentions. Each constructor reads its own keys and passes nested
 * objects or arrays to the constructor one level down, so parsing runs top to bottom in one pass.
 * Scalar fields are read with optString or optInt, which do not throw on missing keys. Nested
 * beans and lists stay null when their key is absent or holds the wrong JSON type. The no-argument
 * constructors leave every field at its Java default.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatListData implements Serializable {
    public int total;

    public List<ListBean> list;

    /**
     * total comes from the response's own total key and is not computed from the list, so it can
     * differ from list.size(). For example, with "total":5 and a two-element list, total is 5.
     */
    public ChatListData(JSONObject object){
        total = object.optInt("total");
        JSONArray list_array = object.optJSONArray("list");
        // list stays null when the list key is missing or is not an array, but becomes an empty
        // list for []. Check for null before iterating.
        if (list_array != null){
            list = new ArrayList<>();
            for (int i = 0 ;i<list_array.length(); i++){
                // Each element is expected to be a JSON object; optJSONObject returns null for any
                // other element type.
                JSONObject list_object = list_array.optJSONObject(i);
                list.add(new ListBean(list_object));
            }
        }
    }

    public ChatListData(){}

    public static class ListBean implements Serializable {
        /**
         * date_time : 1619595837
         * sender_id : 12940
         * role_name : 9
         * show_time : 0
         * id : M65976e675de16042641024100
         * msg_id : M65976e675de16042641024100
         * channel_id : channels/10890706/chats
         */

        public String date_time;
        public String sender_id;
        public String nickname;
        public String avatar;
        public String role_name;
        public String show_time;
        public String id;
        public String msg_id;
        public String channel_id;
        public DataBean data;
        public ContextBean context;

        public ListBean(){}
        public ListBean(JSONObject object){
             date_time =object.optString("date_time");
             // optString turns numbers into text and returns an empty string for a missing key, so
             // "sender_id":12940 is stored as "12940" and an absent nickname as "".
             sender_id =object.optString("sender_id");
             nickname =object.optString("nickname");
             avatar =object.optString("avatar");
             role_name =object.optString("role_name");
             show_time =object.optString("show_time");
             id =object.optString("id");
             msg_id =object.optString("msg_id");
             channel_id =object.optString("channel_id");
             JSONObject DataBean_object = object.optJSONObject("data");
             // data and context are optional. Each stays null unless its key holds a JSON object,
             // so renderers must check it before reading nested fields.
             if (DataBean_object != null){
                 data = new DataBean(DataBean_object);
             }
             JSONObject ContextBean_object = object.optJSONObject("context");
             if (ContextBean_object != null){
                 context = new ContextBean(ContextBean_object);
             }
        }

        public static class DataBean implements Serializable {
            /**
             * type : 1
             * barrage_txt : 大师傅
             * text_content : 大师傅
             */

            public String type;
            public String barrage_txt;
            public String text_content;
            public String nick_name;
            public String avatar;
            public List<String> image_urls;

            public DataBean(){}
            public DataBean(JSONObject object){
                type =object.optString("type");
                barrage_txt =object.optString("barrage_txt");
                text_content =object.optString("text_content");
                nick_name =object.optString("nick_name");
                avatar =object.optString("avatar");
                JSONArray image_urls_array = object.optJSONArray("image_urls");
                // image_urls stays null without the key and is empty for an empty array. Its
                // elements keep the array order and are stored as text.
                if (image_urls_array != null){
                    image_urls = new ArrayList<>();
                    for (int i = 0;i <image_urls_array.length();i++){
                        image_urls.add(image_urls_array.optString(i));
                    }
                }
            }
        }

        public static class ContextBean implements Serializable {
            /**
             * role_name : 嘉宾
             */

            public String nickname;
            /**
             * nickname and nick_name are each filled only from their own key. A payload that sends
             * only one of them leaves the other as an empty string, so readers should check both.
             */
            public String nick_name;
            public String avatar;
            public String role_name;
            public ReplyMsgBean reply_msg;
            /**
             * at_list reuses ReplyMsgBean.AtListBean, so mentions in the context and mentions
             * inside a reply are parsed by the same constructor and share one type.
             */
            public List<ReplyMsgBean.AtListBean> at_list;
            public ContextBean(){}
            public ContextBean(JSONObject object){
                nickname =object.optString("nickname");
                nick_name =object.optString("nick_name");
                avatar =object.optString("avatar");
                role_name =object.optString("role_name");
                JSONObject ReplyMsgBean_object = object.optJSONObject("reply_msg");
                if (ReplyMsgBean_object != null){
                    reply_msg = new ReplyMsgBean(ReplyMsgBean_object);
                }
                JSONArray at_list_array = object.optJSONArray("at_list");
                if (at_list_array != null){
                    at_list = new ArrayList();
                    for (int i =0;i<at_list_array.length();i++){
                        at_list.add(new ReplyMsgBean.AtListBean(at_list_array.optJSONObject(i)));
                    }
                }
            }

            /**
             * Holds the message being replied to. It repeats most message fields and can carry
             * content and an at_list, but it has no context or reply of its own, so nesting stops
             * at one level.
             */
            public static class ReplyMsgBean implements Serializable {
                /**
                 * type : 1
                 * send_id : 12564
                 * role_name : 嘉宾
                 * show_time : 1619593955
                 * send_time : 1619593955
                 * client : inav
                 * count : 0
                 * reply_msg : 麻痹尬聊法律地位萨里咯酒
                 * msg_id : M6597650623324546818
                 * channel : channels/10890706/chats
                 * is_history_msg : 0
                 */

                public String type;
                public String avatar;
                public String send_id;
                public String nick_name;
                public String role_name;
                public String show_time;
                public String send_time;
                public String client;
                /**
                 * count, show_time and send_time are kept as text even when sent as numbers;
                 * "count":0 becomes "0". Convert them before doing arithmetic.
                 */
                public String count;
                public String reply_msg;
                public String msg_id;
                public String channel;
                public String is_history_msg;
                /**
                 * Unlike the top-level message, the reply keeps its body under content rather than
                 * data, so code that reads a reply's text must look at content.
                 */
                public ContentBean content;
                public List<AtListBean> at_list;
                public ReplyMsgBean(){}
                public ReplyMsgBean(JSONObject object){
                     type =object.optString("type");
                     avatar =object.optString("avatar");
                     send_id =object.optString("send_id");
                     nick_name =object.optString("nick_name");
                     role_name =object.optString("role_name");
                     show_time =object.optString("show_time");
                     send_time =object.optString("send_time");
                     client =object.optString("client");
                     count =object.optString("count");
                     reply_msg =object.optString("reply_msg");
                     msg_id =object.optString("msg_id");
                     channel =object.optString("channel");
                     is_history_msg =object.optString("is_history_msg");
                     JSONObject ContentBean_object = object.optJSONObject("content");
                     if (ContentBean_object != null){
                         content = new ContentBean(ContentBean_object);
                     }
                     JSONArray at_list_array = object.optJSONArray("at_list");
                     if (at_list_array != null){
                         at_list = new ArrayList();
                         // Same precondition as the outer loops: each at_list element should be a
                         // JSON object.
                         for (int i = 0;at_list_array.length() > i;i++){
                             at_list.add(new AtListBean(at_list_array.optJSONObject(i)));
                         }
                     }
                }

                public static class ContentBean implements Serializable {
                    /**
                     * type : 1
                     * barrage_txt : 麻痹尬聊法律地位萨里咯酒
                     * text_content : 麻痹尬聊法律地位萨里咯酒
                     */

                    public String type;
                    public String barrage_txt;
                    public String text_content;
                    public String nick_name;
                    public String avatar;
                    public ContentBean(){}
                    public ContentBean(JSONObject object){
                        type =object.optString("type");
                        barrage_txt =object.optString("barrage_txt");
                        text_content =object.optString("text_content");
                        nick_name =object.optString("nick_name");
                        avatar =object.optString("avatar");
                    }
                }

                public static class AtListBean implements Serializable {
                    /**
                     * account_id : 2788
                     * index : 6
                     */

                    public String nick_name;
                    public String account_id;
                    /**
                     * index and account_id are stored as text exactly as sent, so "index":6
                     * becomes "6". Numeric use needs Integer.parseInt, which throws on the empty
                     * string left by a missing key.
                     */
                    public String index;
                    public AtListBean(){}
                    public AtListBean(JSONObject object){
                         nick_name =object.optString("nick_name");
                         account_id =object.optString("account_id");
                         index =object.optString("index");
                    }
                }
            }
        }
    }
}
