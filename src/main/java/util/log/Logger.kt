/*
 * Makes util.log.Logger the very same type as logging.core.Logger.
 */
package util.log

typealias Logger = logging.core.Logger
