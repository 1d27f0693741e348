/*
 * Connects A/B testing to the messaging connection by exposing connection events and status,
 * server time, and experiment requests. fetchAbData reads the persisted credentials to get the
 * user's JID and reduces it to a bare JID. It adds the current assignments as participating
 * experiments and sends the request over the connection. It returns a promise that a listener
 * later resolves with the server response, or fails with the same error.
 */
package kik.core.abtesting;

import com.fenterex.abtesting.rpc.AbService;
import com.fenterex.abtesting.rpc.AbTestingShared;
import com.fenterex.events.Event;
import com.fenterex.events.Promise;
import com.fenterex.events.PromiseListener;
import com.fenterex.ximodel.XiBareUserJid;

import java.util.ArrayList;
import java.util.List;

import kik.core.CredentialData;
import kik.core.datatypes.Jid;
import kik.core.interfaces.ICommunication;
import kik.core.interfaces.IStorage;
import kik.core.util.TimeUtils;
import kik.core.xdata.ISecureXDataManager;
import kik.core.xiphias.AbServiceRequests;
import kik.core.xiphias.XiphiasRequest;
import kik.core.xiphias.XiphiasUtils;
import kik.core.xiphias.XiphiasXmppStanza;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The default implementation of {@link IAbService}.  It provides network connected events, server time and allows a network request for AB Testing data.
 */
public class AbNetworkService implements IAbService
{
	private final Logger                  logger      = LoggerFactory.getLogger("AbNetworkService");
	private final ICommunication      connection;
	private final ISecureXDataManager xDataManager;
	private final IStorage            storage;

    /**
     * Creates the service.
     *
     * @param connection    communication service.
     * @param xDataManager  secure X-data manager.
     * @param storage       storage service.
     */
	public AbNetworkService(ICommunication connection, ISecureXDataManager xDataManager, IStorage storage)
	{
		this.connection = connection;
		this.xDataManager = xDataManager;
		this.storage = storage;
	}

	@Override
	public Event<Boolean> networkConnected() {
		return connection.eventConnected();
	}

	@Override
	public long getServerTime() {
		return TimeUtils.getServerTimeMillis();
	}

	@Override
	public boolean canFetch() {
		return connection.isConnected() && connection.isAuth();
	}

	@Override
	public Promise<AbService.GetExperimentsResponse> fetchAbData(List<AbAssignment> assignments) {
		// Returned right away and unresolved; the listener below settles it once the stanza
		// promise completes.
		final Promise<AbService.GetExperimentsResponse> promise = new Promise<AbService.GetExperimentsResponse>();
		CredentialData credentialData = CredentialData.getPersistedCredentials(storage);
		final Jid jid = credentialData.getJid();

		final AbService.GetExperimentsRequest.Builder builder = AbService.GetExperimentsRequest.newBuilder();
		// A null assignment list gives an empty participating list rather than an error.
		List<AbTestingShared.Experiment> experiments =  buildExperimentList(assignments);
		builder.addAllParticipatingExperiments(experiments);
		XiBareUserJid xiBareJid = XiphiasUtils.getXiBareUserJidFromFullJid(jid);
		builder.setJid(xiBareJid);
		logger.debug("AbNetworkService.fetchAbData().....");
		XiphiasRequest<AbService.GetExperimentsResponse> xiq = AbServiceRequests.getExperiments(builder.build());

		// xiq.send issues the request on the connection and returns a promise for the reply
		// stanza.
		Promise<XiphiasXmppStanza<AbService.GetExperimentsResponse>> xiqPromise = xiq.send(connection);

		xiqPromise.add(new PromiseListener<XiphiasXmppStanza<AbService.GetExperimentsResponse>>(){

			@Override
			public void succeeded(XiphiasXmppStanza<AbService.GetExperimentsResponse> value)
			{
				super.succeeded(value);
				logger.debug("AbNetworkService.fetchAbData()..... Success");
				// Only the response payload is passed on; the stanza wrapper is dropped.
				AbService.GetExperimentsResponse response = value.getResponse();
				promise.resolve(response);
			}

			@Override
			public void failedOrCancelled(Throwable val)
			{
				logger.debug("AbNetworkService.fetchAbData()..... Failed");
				super.failedOrCancelled(val);
				// Failure and cancellation both reach the caller as a failed promise carrying the
				// original Throwable.
				promise.fail(val);
			}
		});

		return promise;
	}

	/**
	 * Converts each assignment, in list order, to a shared Experiment message, copying its name
	 * and variant.
	 */
	private List<AbTestingShared.Experiment> buildExperimentList(List<AbAssignment> assignments)
	{
		List<AbTestingShared.Experiment> experiments =  new ArrayList<AbTestingShared.Experiment>();
		if (assignments != null)
		{
			for (AbAssignment assignment: assignments)
			{
				AbTestingShared.Experiment.Builder experimentBuilder =  AbTestingShared.Experiment.newBuilder();
				experimentBuilder.setName(assignment.getName());
				experimentBuilder.setVariant(assignment.getVariant());
				final String experimentId = assignment.getExperimentId();
				// Without an id, the experiment is sent with its name and variant only.
				if (experimentId != null)
				{
					experimentBuilder.setExperimentId(experimentId);
				}
				experiments.add(experimentBuilder.build());
			}
		}
		return experiments;
	}
}
