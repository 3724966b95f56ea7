/*
 * Converts a T into an R; the constants are convertMap keys.
 */
package com.pelvador.business.support;

public interface VHDataConvert<T, R> {
    int GET_PRIZE_INFO_DATA_CONVERT = 0;
    int GET_LOTTERY_WINNER_DATA_CONVERT = 1;
    R convert(T value);

}
