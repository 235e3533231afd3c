/*
 * Computes retry delays that double with each call, from a base delay, with optional random jitter
 * and a ceiling. Each nextDelay call advances an internal attempt counter, and reset starts the
 * sequence over.
 */
package com.heytap.wearable.oms.common.backoff;

import java.math.BigDecimal;
import java.math.BigInteger;

public final class ExponentialBackoff {

    private final long baseDelay;

    private final long maxDelay;

    private final double jitterRatio;

    /**
     * Multiplier applied once per attempt; nothing shown changes it from 2.
     */
    private int factor = 2;

    private int attempts;

    public ExponentialBackoff(long baseDelay, long maxDelay, double jitterRatio) {
        this.baseDelay = baseDelay;
        this.maxDelay = maxDelay;
        this.jitterRatio = jitterRatio;
    }

    /**
     * The delay is baseDelay times 2^attempts, computed in BigInteger so large attempt counts
     * cannot overflow before the cap. For example, with base 100, ratio 0.5 and random 0.37 on the
     * first call, the seed is 100, the jitter is 0.37*0.5*100 = 18.5, truncated to 18, and
     * floor(3.7) = 3 is odd, so the result is 118, unless maxDelay is lower.
     */
    public long nextDelay() {
        BigInteger seed = BigInteger.valueOf(baseDelay)
                .multiply(BigInteger.valueOf(factor).pow(attempts++));
        if (jitterRatio != 0) {
            double random = Math.random();
            BigInteger jitter = BigDecimal.valueOf(random)
                    .multiply(BigDecimal.valueOf(jitterRatio))
                    .multiply(new BigDecimal(seed))
                    .toBigInteger();
            // The parity of the first decimal digit of the same random value decides whether the
            // jitter is subtracted or added.
            int sign = (int) Math.floor(random * 10) & 1;
            if (sign == 0) {
                seed = seed.subtract(jitter);
            } else {
                seed = seed.add(jitter);
            }
        }

        return seed.min(BigInteger.valueOf(maxDelay)).longValue();
    }

    /**
     * The next delay starts again from baseDelay with an exponent of 0.
     */
    public void reset() {
        attempts = 0;
    }
}
