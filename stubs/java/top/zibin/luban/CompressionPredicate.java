/*
 * Stand-in for Luban's CompressionPredicate (top.zibin:Luban), which no registry serves.
 * Decides per input path whether it is compressed; a path it turns down is passed through as is.
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
