/*
 * Gson maps the JSON keys slider_videos, new_videos and hit_videos to the three lists by field
 * name, and a key the answer lacks leaves its getter returning null. Each Video carries only
 * video_name and video_key.
 */
package com.zalnora.pubgwallpapers.HttpCall.ApiResponse;

import java.util.List;

/**
 * The videos page in one answer: the slider's videos and the rows of new and hit videos.
 */
public class ResponseVideoList {

    private List<Video> slider_videos;
    private List<Video> new_videos;
    private List<Video> hit_videos;

    public List<Video> getSlider_videos() {
        return slider_videos;
    }

    public List<Video> getNew_videos() {
        return new_videos;
    }

    public List<Video> getHit_videos() {
        return hit_videos;
    }

    public static class Video {

        private String video_name;
        private String video_key;

        public String getVideo_name() {
            return video_name;
        }

        public String getVideo_key() {
            return video_key;
        }
    }
}
