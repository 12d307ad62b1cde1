/*
 * Declares an empty class in the data package with no members.
 */
package cn.braneria.yuebaidealer.db.file.data;

public class Data {
}
