/*
 * Holds one room message as a fixed triple, set once in the constructor: its event type, the
 * payload parsed from it, and the raw IM message it came from.
 */
package pelvador.com.vss2.data;

/**
 * 房间消息：事件类型、解析后的数据与原始 IM 消息
 */
public class MessageData<T> {
    private String type;
    private T t;
    private ResponseImMessageInfo imMessageInfo;

    public MessageData(String type, T t, ResponseImMessageInfo imMessageInfo) {
        this.type = type;
        this.t = t;
        this.imMessageInfo = imMessageInfo;
    }

    public String getType() {
        return type;
    }

    public T getT() {
        return t;
    }

    public ResponseImMessageInfo getImMessageInfo() {
        return imMessageInfo;
    }
}
