/*
 * Holds one survey message as a serializable value with two integer ids, a title, a description,
 * and creation and update times kept as plain strings. Each field has a getter and setter, and
 * toString prints every field.
 */
package pelvador.com.vss2.data;

import java.io.Serializable;

/**
 * <p/>
 * Description: 问卷消息数据
 */
public class VssMessageSurveyData implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across rebuilds as long as the
     * field layout does not change.
     */
    private static final long serialVersionUID = -6758337394907739741L;

    public String getCreate_at() {
        return create_at;
    }

    public String getDescription() {
        return description;
    }

    public int getQ_id() {
        return q_id;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQ_id(int q_id) {
        this.q_id = q_id;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * This is a static accessor for the constant above and is not tied to any instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * question_id : 集ID
     * title : 标题
     * description : 描述
     * q_id : 问卷ID
     * create_at : 创建时间
     * updated_at : 更新时间
     */

    private int question_id;
    private String title;
    private String description;
    private int q_id;
    private String create_at;
    private String updated_at;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and ints are printed bare. A null title
        // prints as title='null' because string concatenation turns null into the text "null".
        return "VssMessageSurveyData{" +
                "question_id=" + question_id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", q_id=" + q_id +
                ", create_at='" + create_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
