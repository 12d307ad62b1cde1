/*
 * Declares an empty public class with no fields, methods or supertype beyond Object.
 */
package cn.braneria.yuebaidealer.presenter.impl;

public class BasePresenters {
}
