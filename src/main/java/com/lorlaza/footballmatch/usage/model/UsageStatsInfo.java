/*
 * Filled by AppUsageUtils.getUsageStats. The times are HH:mm:ss strings; all fields stay null or 0
 * when no app matched.
 */
package com.lorlaza.footballmatch.usage.model;

public class UsageStatsInfo {

        public String firstTime;//第一次记录起始时间
        public String lastTime;//系统最后一次记录时间
        public String lastUsedTime;//最后一次使用的时间
        public int foregroundMinutes;//前台运行总时长（分钟）
}
