/*
 * Stand-in for Luban (an image compression library that no registry serves here; see Luban).
 */
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
