/*
 * Maps source codes 22 and 3328 to 3004; every other code becomes -1.
 */
package rtc.util;

/**
 * 错误码映射
 */
public class ErrorCodeMapper {

    public static int mapErrorCode(int from) {
        switch (from) {
            case 22:
            case 3328:
                return 3004;
        }
        return -1;
    }
}
