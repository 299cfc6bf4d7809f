// Stand-in for the Agora RTC SDK's io.agora.rtc.video.VideoEncoderConfiguration.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {

    public enum DEGRADATION_PREFERENCE {
        MAINTAIN_FRAMERATE
    }

    public DEGRADATION_PREFERENCE degradationPrefer;
}
