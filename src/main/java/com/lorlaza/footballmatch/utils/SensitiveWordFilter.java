/*
 * Masks listed words in text using a character trie built from a raw word-list resource, one word
 * per line. The trie and Context are static and built lazily on the first replaceSensitiveWords
 * call, then reused. Matching tries each start position, takes the word found there and jumps past
 * it; the distinct words found are then replaced everywhere with an equally long run of the mask
 * string.
 */
package com.lorlaza.footballmatch.utils;

import android.content.Context;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.lorlaza.footballmatch.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SensitiveWordFilter {


    // 最小匹配规则
    private static int MATCH_MIN = 1;
    // 最大匹配规则
    private static int MATCH_MAX = 2;

    /**
     * 敏感词库
     */
    private static HashMap wordTree;
    /**
     * Set by init and read by readWords to open the resource; release sets it back to null.
     */
    public static Context appContext;


    /**
     * 初始化
     */
    private static void init(Context context) {
        appContext = context;
        try {
            List<String> wordList = readWords();
            buildTree(wordList);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * 读取敏感词库，将敏感词放入List中，读取的词库是按行存储的
     */
    private static List<String> readWords() throws Exception {
        // The resource is read as UTF-8 and every line, blank ones included, becomes one list
        // entry.
        InputStreamReader sensitiveWordIs = new InputStreamReader(appContext.getResources().openRawResource(R.raw.mingan), "UTF-8");
        BufferedReader br = null;
        String line;
        List<String> list = null;
        try {
            if (sensitiveWordIs != null) {
                list = new ArrayList<String>();
                br = new BufferedReader(sensitiveWordIs);
                while ((line = br.readLine()) != null) {// 读取文件
                    list.add(line);
                }
            } else {
                throw new Exception("敏感词库文件不存在");
            }
        } catch (Exception e) {
            throw e;
        } finally {
            sensitiveWordIs.close();
        }
        return list;
    }

    /**
     * 构建敏感词库
     *
     */
    private static void buildTree(List<String> sensitiveWordList) {
        if (sensitiveWordList == null || sensitiveWordList.size() == 0) {
            return;
        }
        // Each node maps a Character to its child node and also holds the String key "isEnd", "1"
        // where a word ends and "0" otherwise; the key types differ, so the flag never collides
        // with a character.
        wordTree = new HashMap(sensitiveWordList.size());
        String key;
        int len = sensitiveWordList.size();
        for (int i = 0; i < len; i++) {
            key = sensitiveWordList.get(i);
            Map node = wordTree;

            // A blank line has length 0, so nothing is added for it.
            for (int j = 0; j < key.length(); j++) {
                char keyChar = key.charAt(j);
                Object tempWordTree = node.get(keyChar);
                if (tempWordTree != null) {
                    node = (Map) tempWordTree;
                } else {
                    Map<String, String> newNodeMap = new HashMap<String, String>();
                    newNodeMap.put("isEnd", "0");
                    node.put(keyChar, newNodeMap);
                    node = newNodeMap;
                }

                // Flagging the last node lets one word be a prefix of another: "ab" and "abc"
                // share nodes a and b, with b flagged.
                if (j == key.length() - 1) {
                    node.put("isEnd", "1");
                }
            }
        }
    }

    /**
     * 从指定位置开始匹配敏感词
     *
     * @param txt 文字
     * @param matchType 匹配规则 1：最小匹配规则，2：最大匹配规则
     * @return 匹配到的敏感词长度，未匹配返回0
     */
    private static int matchWordLength(String txt, int beginIndex, int matchType) {
        boolean flag = false;
        int matchLength = 0;
        char temp;
        Map nowMap = wordTree;
        for (int i = beginIndex; i < txt.length(); i++) {
            temp = txt.charAt(i);
            Object obj = nowMap.get(temp);
            if (obj != null) {
                nowMap = (Map) obj;
                matchLength++;
                if ("1".equals(nowMap.get("isEnd"))) {
                    flag = true;
                    // With MATCH_MIN the walk stops at the first word end, so for words "ab" and
                    // "abc" and text "xabcd" from index 1 the result is 2.
                    if (MATCH_MIN == matchType) {
                        break;
                    }
                }
            } else {
                break;
            }
        }
        // A walk that matched characters but never reached a word end, such as "ac" against the
        // word "ab", reports 0.
        if (!flag) {
            matchLength = 0;
        }
        return matchLength;
    }

    /**
     * 替换敏感字字符
     */
    public static String replaceSensitiveWords(Context context, String txt, String replaceChar) {
        // If the resource yields no words, wordTree stays null and the text comes back unchanged.
        if (wordTree == null || wordTree.isEmpty()) {
            init(context);
            if(wordTree == null){
                return txt;
            }
        }

        String resultTxt = txt;
        // The shortest word at each position is taken.
        Set<String> set = findSensitiveWords(txt, MATCH_MIN);// 获取所有的敏感词
        String word = null;
        Iterator<String> iterator = set.iterator();
        String replaceString = null;
        while (iterator.hasNext()) {
            word = iterator.next();
            replaceString = repeatString(replaceChar, word.length());
            // String.replace masks every occurrence of each found word, e.g. "ab" with "*" becomes
            // "**" everywhere it appears.
            resultTxt = resultTxt.replace(word, replaceString);
        }
        return resultTxt;
    }

    /**
     * 获取文字中的敏感词
     *
     * @param matchType 1：最小匹配规则，2：最大匹配规则
     */
    private static Set<String> findSensitiveWords(String txt, int matchType) {
        Set<String> sensitiveWordList = new HashSet<String>();
        for (int i = 0; i < txt.length(); i++) {
            int length = matchWordLength(txt, i, matchType);// 匹配规则
            if (length > 0) {
                sensitiveWordList.add(txt.substring(i, i + length));
                // Setting i to the last matched index lets the loop's increment resume right after
                // the word, so matches never overlap.
                i = i + length - 1;
            }
        }
        return sensitiveWordList;
    }

    private static String repeatString(String replaceChar, int length){
        // Starts from one copy, so length n yields n copies.
        String result = replaceChar;
        for(int i = 1; i < length; i++){
            result += replaceChar;
        }
        return result;
    }

    public void release(){
        this.appContext = null;
    }
}
