/*
 * Lets logging.log imports use the logging.core Logger class unchanged.
 */
package logging.log

typealias Logger = logging.core.Logger
