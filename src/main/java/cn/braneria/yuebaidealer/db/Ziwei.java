/*
 * Declares an empty class with no fields or methods.
 */
package cn.braneria.yuebaidealer.db;

public class Ziwei {
}
