/*
 * Maps the "/log" and "/result" routes on the given router to SuccessDispatcher's two handlers.
 */
package app.adloader;

public final class LogResultRouteRegistrar implements Registrar {
	@Override
	public final void register(Object target) {
		// The target must be an AdMessageRouter, or this cast throws ClassCastException.
		MessageRouter router = (AdMessageRouter) target;
		router.addRoute("/log", app.gmsg.executorProvider.SuccessDispatcher.LOG_HANDLER);
		router.addRoute("/result", app.gmsg.executorProvider.SuccessDispatcher.RESULT_HANDLER);
	}
}
