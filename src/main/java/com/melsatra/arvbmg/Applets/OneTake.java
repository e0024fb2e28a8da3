/*
 * Computes a camera orientation over time for a one-take sequence with a cut. Up to a cut point it
 * follows interpolated forward-direction keyframes, then it slerps from the last orientation it
 * produced toward a lens direction sampled from the stabilizer, then it holds that lens direction.
 * The constructor precomputes per-time-info quaternions from the keyframes and the stabilizer.
 * getOrientation records each phase's last quaternion and time in mAnimationEndInfos, so it needs
 * increasing timestamps and at least one first-phase call before the transition. OneTakeTimeInfo
 * derives the phase boundaries from its durations, and getRoll maps a separately set time window
 * to one full turn.
 */
package com.melsatra.arvbmg.Applets;

import android.util.Log;

import com.melsatra.arvbmg.util.QuaternionfUtil;
import com.melsatra.graphicpath.render.util.Stabilizer;
import com.melsatra.insbase.joml.Quaternionf;
import com.melsatra.insbase.joml.Vector3f;

public class OneTake {
    private static final String TAG = "OneTake";
    private double lastRatio = 0.0;

    /**
     * Extra milliseconds added both to the transition's length and to the end of the third phase
     * of getOrientation.
     */
    private double mSecStartPlusTime = 500;
    private OneTakeTimeInfo[] mOneTakeTimeInfos;
    private ForwardDirectionOrientation[] mForwardDirectionOrientations;

    //记录了某一段子动画开始的四元数
    private Quaternionf[] mSecOneTakeStartQuats;
    /**
     * Per time info, the inverted forward direction at getFirstLastForwardDiretionMs, filled once
     * by the constructor.
     */
    private Quaternionf[] mFirstLastForwardDirectionQuats;
    /**
     * Per time info, the forward direction at the first take's end with its yaw turned by π.
     */
    private Quaternionf[] mFirstEndDirectionInvertQuats;
    /**
     * Per time info, the forward direction at getSecOneTakeEndAnimationMs3.
     */
    private Quaternionf[] mSecStartDirectionQuats;
    private AnimationEndInfo[] mAnimationEndInfos;

    private Quaternionf[] mAnimationEndQuat;

    /**
     * Roll window set by setRollTimeInfo and read by getRoll.
     */
    private double mRollDurationTimeMs;
    private double mStartRollTimeMs;

    /**
     * All per-time-info arrays are sized by timeInfos.length. The end-info slots are created up
     * front so getOrientation can write into them directly.
     */
    public OneTake(OneTakeTimeInfo[] timeInfos, ForwardDirectionOrientation[] directionOrientations, Stabilizer stabilizer) {
        int count = timeInfos.length;
        mOneTakeTimeInfos = timeInfos;

        mForwardDirectionOrientations = directionOrientations;
        mSecOneTakeStartQuats = new Quaternionf[count];
        mFirstLastForwardDirectionQuats = new Quaternionf[count];
        mFirstEndDirectionInvertQuats = new Quaternionf[count];
        mSecStartDirectionQuats = new Quaternionf[count];

        mAnimationEndInfos = new AnimationEndInfo[AnimationPart.TOTAL_COUNT];
        for(int i = 0; i < AnimationPart.TOTAL_COUNT; i++) {
            mAnimationEndInfos[i] = new AnimationEndInfo();
        }

        for(int i = 0; i < count; i++) {
            OneTakeTimeInfo timeInfo = mOneTakeTimeInfos[i];
            mFirstLastForwardDirectionQuats[i] = getForwardDirection(timeInfo.getFirstLastForwardDiretionMs());

            mSecOneTakeStartQuats[i] = getLenDirection(stabilizer,
                    timeInfo.getSecOneTakeStartMs(),1);


            // The y component is labelled yaw and x pitch in the log. Only yaw is changed before
            // converting back.
            Vector3f vec3f = QuaternionfUtil.QuatToEuler(getForwardDirection(timeInfo.getFirstOneTakeEndTimeMs()));
            Log.i(TAG, " org vec3f yaw " + vec3f.y + " pitch " + vec3f.x);

            // yaw 旋转 180 度，并保持在 2π 以内
            vec3f.y = (float)(Math.PI + vec3f.y);
            // Example: yaw 4.0 becomes 7.14, which is above 2π and wraps to about 0.86. Yaw 2.0
            // becomes 5.14 and is kept. Only results above 2π are wrapped.
            if(vec3f.y > 2 * Math.PI) {
                vec3f.y -= 2 * Math.PI;
            }
            mFirstEndDirectionInvertQuats[i] = QuaternionfUtil.EulerToEuQaut(vec3f);

            // getSecOneTakeEndAnimationMs3 is the end of the third after-animation; see the chain
            // in OneTakeTimeInfo.
            mSecStartDirectionQuats[i] = getForwardDirection(timeInfo.getSecOneTakeEndAnimationMs3());
        }
        Log.i(TAG, " mForwardDirectionOrientations len " + mForwardDirectionOrientations.length + " mOneTakeTimeInfos len " + mOneTakeTimeInfos.length );
    }
    private double getSecStartPlusTime() {
        return mSecStartPlusTime;
    }
    /**
     * Replaces mActualLastPartTimeMs with a new zero-filled array of AnimationPart.TOTAL_COUNT
     * entries.
     */
    private void restAllTime() {
        mActualLastPartTimeMs=new double[AnimationPart.TOTAL_COUNT];
    }
    /**
     * Absolute tolerance of 1e-6, so times closer than a millionth of a millisecond count as
     * equal; greateEqual and lessEqual build on it.
     */
    private boolean equal(double t1, double t2) {
        return Math.abs(t1 - t2) < 0.000001;
    }

    private boolean greateEqual(double t1, double t2) {
        if(t1 > t2 || equal(t1, t2)) return true;
        return false;
    }
    private boolean lessEqual(double t1, double t2) {
        if(t1 < t2 || equal(t1, t2)) return true;
        return false;
    }

    /**
     * Walks the keyframes in order and uses the first segment with firstTime <= t < secondTime, so
     * keyframes must be in ascending srcTimeMs. Example: keyframes at 0 and 1000 and t = 250 give
     * ratio 0.25. With fewer than two keyframes, or t before the first or at or after the last
     * keyframe, no segment matches and null is returned.
     */
    private Quaternionf getForwardDirection(double timestampMs) {
        int count = mForwardDirectionOrientations.length;
        Quaternionf forwardDirection = null;
        if(count > 0) {
            for(int i = 0; i < mForwardDirectionOrientations.length - 1; i++) {

                double firstTime = mForwardDirectionOrientations[i].getSrcTimeMs();
                double secondTime = mForwardDirectionOrientations[i + 1].getSrcTimeMs();

                if(greateEqual(timestampMs, firstTime)) {
                    if(timestampMs < secondTime) {
                        double ratio = (timestampMs - firstTime) / (secondTime - firstTime);
                        float[] quat1f = mForwardDirectionOrientations[i].getQuat();
                        Quaternionf quat1 = new Quaternionf(quat1f[0], quat1f[1], quat1f[2], quat1f[3]);

                        forwardDirection = quat1;
                        // On an exact keyframe time the keyframe's own quaternion is used and
                        // slerp is skipped. Both quat1 and the slerp result are new objects, so
                        // the in-place invert never alters the keyframe arrays.
                        if(!equal(timestampMs, firstTime)) {
                            float[] quat2f = mForwardDirectionOrientations[i + 1].getQuat();
                            Quaternionf quat2 = new Quaternionf(quat2f[0], quat2f[1], quat2f[2], quat2f[3]);
                            Log.i(TAG, "ratio " + ratio + " srcTimeMs " + timestampMs + " firstTime " + firstTime + " secondTime " + secondTime) ;
                            forwardDirection = quat1.slerp(quat2, (float)ratio, new Quaternionf());
                        }
                        // 方向取反
                        forwardDirection.invert();
                        break;
                   }
                }

            }
        }else {
            Log.e(TAG, " no mForwardDirectionOrientations");
        }

        if(forwardDirection == null) {
            Log.e(TAG, "find error srcTimeMs " + timestampMs);
        }

        return forwardDirection;
    }

    private double[] mActualLastPartTimeMs;
    private Quaternionf[] mActualLastQuat;

    /**
     * Returns 0 until getOrientation has recorded that part.
     */
    private double getLastTimeMs(int animationIndex) {
        return mAnimationEndInfos[animationIndex].mEndTimeMs;
    }
    /**
     * Null until getOrientation has recorded that part; the transition phases slerp from this
     * value.
     */
    private Quaternionf getLastQuat(int animationIndex) {
        return mAnimationEndInfos[animationIndex].mEndQuat;
    }
    public void setRollTimeInfo(double startTimeMs, double durationTimeMs) {
        mStartRollTimeMs = startTimeMs;
        mRollDurationTimeMs = durationTimeMs;
    }
    /**
     * Clamps to [0, 1] using the same tolerance as equal, so a ratio within 1e-6 of 0 or 1 snaps
     * exactly to that bound.
     */
    private double syncRatio(double originRatio) {
        // 将比例限制在 [0, 1]
        if(lessEqual(originRatio, 0)) {
            Log.e(TAG, " force before animation ratio from " + originRatio + " to 1.0");
            originRatio = 0;
        }else if(greateEqual(originRatio, 1.0)){
            Log.e(TAG, " force before animation ratio from " + originRatio + " to 1.0");
            originRatio = 1.0;
        }
        return originRatio;
    }
    /**
     * Example: start 1000 and duration 2000 at t = 2000 give ratio 0.5 and a roll of π. Times
     * outside the window clamp to 0 or 2π.
     */
    public double getRoll(double timestampMs) {
        double ratio = (timestampMs - mStartRollTimeMs) / mRollDurationTimeMs;
        return 2 * Math.PI * syncRatio(ratio);
    }

    /**
     * Subtracted from elapsed time once getOrientation is past getSecOneTakeStartMs, shifting the
     * transition to account for the jump cut.
     */
    private double jumpCutDurationMs;
    /**
     * Last quaternion and timestamp written by getOrientation for one AnimationPart index.
     */
    public static final class AnimationEndInfo {
        private double mEndTimeMs;
        private Quaternionf mEndQuat;
    }
    public void setJumpCutDurationMs(double jumpCutDuration) {
        jumpCutDurationMs = jumpCutDuration;
    }
    private double getDelta() {
        return jumpCutDurationMs;
    }
    /**
     * Only the first time info is used. Phase 1 follows keyframes; phases 2 and 3 slerp from the
     * recorded phase-1 end toward mSecOneTakeStartQuats[0]; after that the lens direction is held.
     * Example with the default durations (no cut scene) and first-take end 10000: phase 1 runs to
     * 9500, so that is the last recorded time. At t = 9800 the ratio is (9800 − 9500) / (500 +
     * 500) = 0.3.
     */
    public Quaternionf getOrientation(double timestampMs) {
        Log.i(TAG, " timestampMs " + timestampMs);
        OneTakeTimeInfo oneTakeTimeInfos[] = mOneTakeTimeInfos;
        Quaternionf forwardDirection = null;
        if(oneTakeTimeInfos.length > 0) {
            OneTakeTimeInfo oneTakeTimeInfo = oneTakeTimeInfos[0];
            int animationIndex = AnimationPart.FORWRARD_DIRECTION;
            // The returned quaternion, possibly null, is recorded below as this phase's end.
            if(lessEqual(timestampMs, oneTakeTimeInfo.getFirstLastForwardDiretionMs())) {

                forwardDirection = getForwardDirection(timestampMs);

            }else if(lessEqual(timestampMs,oneTakeTimeInfo.getSecOneTakeStartWithCutscene())){
                //过渡动画，是在两个固定点间移动
                double ratio = 0.0;
                // Past the second take's start, the jump-cut delta is also subtracted. For
                // example, t = 10200 with delta 100 gives (10200 − 9500 − 100) / 1000 = 0.6.
                if(timestampMs > oneTakeTimeInfo.getSecOneTakeStartMs()) {
                    Log.i(TAG, " error before timestampMs " + timestampMs + " oneTakeTimeInfo.getSecOneTakeStartMs() " + oneTakeTimeInfo.getSecOneTakeStartMs());
                    ratio = (timestampMs - getLastTimeMs(AnimationPart.FORWRARD_DIRECTION)  - getDelta()) / (oneTakeTimeInfo.getBeforeAnimationDuration() + getSecStartPlusTime());
                    Log.i(TAG, "force new before_one_take_animation ratio " + ratio);
                    ratio = syncRatio(ratio);
                    forwardDirection = getLastQuat(AnimationPart.FORWRARD_DIRECTION).slerp( mSecOneTakeStartQuats[0], (float)(ratio),  new Quaternionf());
                }else {
                    // The denominator is the before-animation duration (including the cut scene)
                    // plus the extra 500 ms.
                    ratio = (timestampMs - getLastTimeMs(AnimationPart.FORWRARD_DIRECTION)) / (getSecStartPlusTime() + oneTakeTimeInfo.getBeforeAnimationDuration());

                    Log.i(TAG, " before_one_take_animation ratio " + ratio);
                    ratio = syncRatio(ratio);
                    forwardDirection = getLastQuat(AnimationPart.FORWRARD_DIRECTION).slerp( mSecOneTakeStartQuats[0], (float)(ratio),  new Quaternionf());
                }

                animationIndex = AnimationPart.BEFORE_ONE_TAKE_ANIMATION;
            }else if(lessEqual(timestampMs, oneTakeTimeInfo.getSecOneTakeStartWithCutscene() + getSecStartPlusTime())) {
                //ratio 对应归一化时间0 - 1
                double ratio = (timestampMs - getLastTimeMs(AnimationPart.FORWRARD_DIRECTION)  - getDelta()) / (oneTakeTimeInfo.getBeforeAnimationDuration() + getSecStartPlusTime());

                // This phase extends the transition by mSecStartPlusTime past the cut-scene
                // midpoint and always subtracts the jump-cut delta.
                Log.i(TAG, "new before_one_take_animation ratio " + ratio);
                ratio = syncRatio(ratio);

                forwardDirection = getLastQuat(AnimationPart.FORWRARD_DIRECTION).slerp( mSecOneTakeStartQuats[0], (float)(ratio),  new Quaternionf());
                animationIndex = AnimationPart.BEFORE_ONE_TAKE_ANIMATION;
            }else {
                // Returns the stored array element itself, so every later call hands out the same
                // object; -1 skips recording.
                forwardDirection = mSecOneTakeStartQuats[0];
                animationIndex = -1;
            }

            // 记录该动画段最后的四元数和时刻
            if(animationIndex != -1){
                // Phase 1 records here, and that record is what later transition frames start
                // from.
                mAnimationEndInfos[animationIndex].mEndQuat = forwardDirection;
                mAnimationEndInfos[animationIndex].mEndTimeMs = timestampMs;
            }
        }

        return forwardDirection;
    }


    /**
     * Builds the orientation from the stabilizer's Euler angles, applied as yaw, pitch, roll via
     * rotateYXZ. Unlike getForwardDirection, the result is not inverted.
     */
    private Quaternionf getLenDirection(Stabilizer stabilizer, double timeMs, int decompress) {
        Vector3f dir = stabilizer.getEulerAnglesForRenderCamera(timeMs, decompress);
        Log.i("arvbmg", "FaceOff startTimeMs " + timeMs + " pitch " + dir.x + " yaw " + dir.y + " roll " + dir.z);
        Quaternionf quaternionf = new Quaternionf();
        quaternionf = quaternionf.rotateYXZ(dir.y, dir.x, dir.z);
        return quaternionf;
    }

    /**
     * One keyframe for getForwardDirection: a source time and four floats passed to the
     * Quaternionf constructor in array order.
     */
    public final static class ForwardDirectionOrientation {
        public double srcTimeMs;
        public float[] quat;

        public double getSrcTimeMs() {
            return srcTimeMs;
        }

        public void setSrcTimeMs(double srcTimeMs) {
            this.srcTimeMs = srcTimeMs;
        }

        public float[] getQuat() {
            return quat;
        }

        public void setQuat(float[] quat) {
            this.quat = quat;
        }

    }

    /**
     * Holds one take's cut times and phase durations. The getters below derive phase boundaries
     * from them.
     */
    public static final class OneTakeTimeInfo {
        private double mCutSceneDurationMs = 0;
        private double mBeforeOneTakeAnimationMs = 500;
        private double mFirstOneTakeEndTimeMs = 0;
        private double mSecOneTakeStartMs = 0;
        private double mAfterOneTakeAnimationMs = 1000;
        private double mAfterOneTakeAnimationMs2 = 500;
        private double mAfterOneTakeAnimationMs3 = 1000;
        private double mFrameInterval;
        private double[] mStartQuatXYZW;

        public double[] getStartQuatXYZW() {
            return mStartQuatXYZW;
        }
        public void setStartQuatXYZW(double[] startQuatXYZW) {
            mStartQuatXYZW = startQuatXYZW;
        }
        public double getCutSceneDurationMs() {
            return mCutSceneDurationMs;
        }
        public void setCutSceneDurationMs(double cutSceneDurationMs) {
            mCutSceneDurationMs = cutSceneDurationMs;
        }
        public double getBeforeOneTakeAnimationMs() {
            return mBeforeOneTakeAnimationMs;
        }
        public void setBeforeOneTakeAnimationMs(double beforeOneTakeAnimationMs) {
            mBeforeOneTakeAnimationMs = beforeOneTakeAnimationMs;
        }
        public double getAfterOneTakeAnimationMs() {
            return mAfterOneTakeAnimationMs;
        }
        public void setAfterOneTakeAnimationMs(double afterOneTakeAnimationMs) {
            mAfterOneTakeAnimationMs = afterOneTakeAnimationMs;
        }
        public double getFirstOneTakeEndTimeMs() {
            return mFirstOneTakeEndTimeMs;
        }
        public void setFirstOneTakeEndTimeMs(double firstOneTakeEndTimeMs) {
            mFirstOneTakeEndTimeMs = firstOneTakeEndTimeMs;
        }
        public double getSecOneTakeStartMs() {
            return mSecOneTakeStartMs;
        }
        public void setSecOneTakeStartMs(double secOneTakeStartMs) {
            mSecOneTakeStartMs = secOneTakeStartMs;
        }

        /**
         * Example: first take end 10000, before-animation 500 and cut scene 200 give 10000 − 500 −
         * 100 = 9400, the end of phase 1.
         */
        public double getFirstLastForwardDiretionMs() {
            return mFirstOneTakeEndTimeMs - mBeforeOneTakeAnimationMs - mCutSceneDurationMs / 2.0;
        }
        public double getFirstLastForwardDiretionMs2() {
            return mFirstOneTakeEndTimeMs - mBeforeOneTakeAnimationMs - mCutSceneDurationMs / 2.0;
        }
        /**
         * With the defaults, a second-take start of 10000 and a cut scene of 200, the chain gives
         * 10100 + 1000 = 11100, then 11600, then 12600.
         */
        public double getSecOneTakeEndAnimationMs() {
            return getSecOneTakeStartWithCutscene() + mAfterOneTakeAnimationMs;
        }
        public double getSecOneTakeEndAnimationMs2() {
            return getSecOneTakeEndAnimationMs() + mAfterOneTakeAnimationMs2;
        }
        public double getSecOneTakeEndAnimationMs3() {
            return getSecOneTakeEndAnimationMs2() + mAfterOneTakeAnimationMs3;
        }
        /**
         * Includes the full cut scene, while the boundary getters use only half of it.
         */
        public double getBeforeAnimationDuration() {
            return mBeforeOneTakeAnimationMs + mCutSceneDurationMs;
        }
        public double getAfterAnimationDuration() {
            return mAfterOneTakeAnimationMs;
        }
        public double getAfterAnimationDuration2() {
            return mAfterOneTakeAnimationMs2;
        }
        public double getAfterAnimationDuration3() {
            return mAfterOneTakeAnimationMs3;
        }
        public double getFrameInterval() {
            return mFrameInterval;
        }
        public void setFrameInterval(double frameInterval) {
            mFrameInterval = frameInterval;
        }
        /**
         * The midpoint of the cut scene on the second take's side, which ends getOrientation's
         * second phase.
         */
        public double getSecOneTakeStartWithCutscene() {
            return mSecOneTakeStartMs + mCutSceneDurationMs / 2;
        }
    }
    /**
     * Indices into mAnimationEndInfos; TOTAL_COUNT sizes that array.
     */
    public static final class AnimationPart {
        public static final int BEFORE_ONE_TAKE_ANIMATION = 1;
        public static final int FORWRARD_DIRECTION = 0;
        public static final int AFTER_ONE_TAKE_ANIMATION = 2;
        public static final int AFTER_ONE_TAKE_ANIMATION2 = 3;
        public static final int AFTER_ONE_TAKE_ANIMATION3 = 4;
        public static final int TOTAL_COUNT = 5;
    }
}
