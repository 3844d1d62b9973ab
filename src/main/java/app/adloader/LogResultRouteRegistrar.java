package app.adloader;

public final class LogResultRouteRegistrar implements Registrar {
	@Override
	public final void register(Object o) {
		// Throws ClassCastException unless the argument is an AdMessageRouter.
		MessageRouter g = (AdMessageRouter) o;
		g.addRoute("/log", app.gmsg.executorProvider.SuccessDispatcher.LOG_HANDLER);
		g.addRoute("/result", app.gmsg.executorProvider.SuccessDispatcher.RESULT_HANDLER);
	}
}
