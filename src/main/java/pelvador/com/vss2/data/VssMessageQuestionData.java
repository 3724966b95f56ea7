/*
 * Holds one question message and its optional answer, both parsed from a JSON object in their
 * constructors. The string keys read with optString become empty strings when missing, and the int
 * keys become 0. The answer is parsed into the nested AnswerBean only when an "answer" object is
 * present. Setters allow later changes to every field, with no cross-field checks.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

import org.json.JSONObject;

public class VssMessageQuestionData implements Serializable {

    private String type;
    /**
     * Read with optInt, so a missing or non-numeric "id" or "join_id" becomes 0, which cannot be
     * told apart from a real 0.
     */
    private int id;
    private String nick_name;
    private String avatar;
    private String content;
    private int join_id;
    private String created_at;
    private String created_time;
    private String sender_id;
    private String sender_nickname;

    private AnswerBean answer;

    /**
     * This JSON constructor is the only way to build the class, so every instance starts from a
     * parsed object.
     */
    public VssMessageQuestionData(JSONObject jsonObject) {
        this.type = jsonObject.optString("type");
        this.id = jsonObject.optInt("id");
        this.nick_name = jsonObject.optString("nick_name");
        this.avatar = jsonObject.optString("avatar");
        this.content = jsonObject.optString("content");
        this.join_id = jsonObject.optInt("join_id");
        this.created_at = jsonObject.optString("created_at");
        this.created_time = jsonObject.optString("created_time");
        this.sender_id = jsonObject.optString("sender_id");
        this.sender_nickname = jsonObject.optString("sender_nickname");
        // Without an "answer" object, the answer stays null, and callers of getAnswer must allow
        // for that.
        JSONObject jsonObjectAnswer = jsonObject.optJSONObject("answer");
        if (jsonObjectAnswer != null) {
            answer = new AnswerBean(jsonObjectAnswer);
        }

    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getJoin_id() {
        return join_id;
    }

    public void setJoin_id(int join_id) {
        this.join_id = join_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public String getSender_id() {
        return sender_id;
    }

    public void setSender_id(String sender_id) {
        this.sender_id = sender_id;
    }

    public String getSender_nickname() {
        return sender_nickname;
    }

    public void setSender_nickname(String sender_nickname) {
        this.sender_nickname = sender_nickname;
    }

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Holds the reply to a question. Here join_id is a String, whereas the outer class reads the
     * same key as an int, so a numeric "join_id" comes back as its text form.
     */
    public static class AnswerBean implements Serializable {

        /**
         * Reads every key except "created_at", and missing string keys become empty strings.
         */
        public AnswerBean(JSONObject jsonObjectAnswer) {
            this.id = jsonObjectAnswer.optInt("id");
            this.join_id = jsonObjectAnswer.optString("join_id");
            this.nick_name = jsonObjectAnswer.optString("nick_name");
            this.avatar = jsonObjectAnswer.optString("avatar");
            this.role_name = jsonObjectAnswer.optString("role_name");
            this.content = jsonObjectAnswer.optString("content");
            this.is_open = jsonObjectAnswer.optString("is_open");
            this.created_time = jsonObjectAnswer.optString("created_time");
        }

        private int id;
        private String join_id;
        private String nick_name;
        private String avatar;
        private String role_name;
        private String content;
        private String is_open;
        /**
         * The constructor does not read this field, so it stays null until setCreated_at is
         * called, even when the payload has the key.
         */
        private String created_at;
        private String created_time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIs_open() {
            return is_open;
        }

        public void setIs_open(String is_open) {
            this.is_open = is_open;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getCreated_time() {
            return created_time;
        }

        public void setCreated_time(String created_time) {
            this.created_time = created_time;
        }
    }
}
