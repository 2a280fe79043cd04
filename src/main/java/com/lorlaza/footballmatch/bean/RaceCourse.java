/*
 * Nests match results in two levels: matches holds groups, and each group carries a groupType and
 * its list of Match entries with ids, team names, scores, a status code and logo file names.
 */
package com.lorlaza.footballmatch.bean;

import java.util.List;

public class RaceCourse {

    public List<Matches> matches;

    /**
     * Matches and Match are inner, not static, classes, so each instance is tied to an instance of
     * the class that encloses it.
     */
    public class Matches {

        public String groupType;
        public List<Match> match;

        public class Match {
            /**
             * matchId : 958715
             * matchTime : 2018-05-21 16:00:00
             * matchStatus : 2
             * homeTeam : 五羊体育
             * awayTeam : 鸟撞那ベンヨシ(国际)
             * homeScore : 2
             * awayScore : 1
             * homeId : 23085
             * awayId : 43699
             * homeLogo : crestt3uythz.jpg
             * awayLogo : crest9ybuw79.jpg
             */

            public int matchId;
            public String matchTime;
            public int matchStatus;
            public String homeTeam;
            public String awayTeam;
            public int homeScore;
            public int awayScore;
            public int homeId;
            public int awayId;
            public String homeLogo;
            public String awayLogo;
            /**
             * Match keeps its own groupType beside the one on its Matches group; nothing here
             * copies one into the other.
             */
            public String groupType;

        }
    }

}
