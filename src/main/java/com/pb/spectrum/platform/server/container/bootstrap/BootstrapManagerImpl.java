/*
 * Collects bootstrap artifacts from providers held in memory. register and unregister edit a
 * shared provider list, and getArtifacts walks it on every call, so a change shows at the next
 * call and nothing is cached. It keeps only providers of the asked node type and artifacts whose
 * version string equals the asked one, then sorts each kept artifact into the patch, product or
 * node list of a new Artifacts result.
 */
package com.pb.spectrum.platform.server.container.bootstrap;

import com.pb.spectrum.common.NodeType;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifact;
import com.pb.spectrum.platform.server.container.bootstrap.api.ArtifactProvider;
import com.pb.spectrum.platform.server.container.bootstrap.api.Artifacts;
import com.pb.spectrum.platform.server.container.bootstrap.api.BootstrapManager;
import com.pb.spectrum.platform.server.container.bootstrap.api.patch.PatchArtifact;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A <code>BootstrapManager</code> that keeps its registered providers in memory and gathers the
 * artifacts of a node type and version from them on each call.
 */
public class BootstrapManagerImpl implements BootstrapManager
{
    /**
     * A copy-on-write list lets providers be registered or unregistered while getArtifacts is
     * iterating. The loop sees a snapshot, so it never throws ConcurrentModificationException.
     */
    private final List<ArtifactProvider> artifactProviders = new CopyOnWriteArrayList<>();

    @Override
    public void register(ArtifactProvider artifactProvider)
    {
        // Appends even if an equal provider is already registered, and that provider's artifacts
        // are then gathered once per entry.
        artifactProviders.add(artifactProvider);
    }

    @Override
    public void unregister(ArtifactProvider artifactProvider)
    {
        // List.remove drops only the first entry equal to the argument and does nothing if there
        // is none.
        artifactProviders.remove(artifactProvider);
    }

    /**
     * A <code>PatchArtifact</code> goes to the patch list with its metadata under its name, an
     * artifact of type "product" to the product list, and every other one to the node list.
     */
    @Override
    public Artifacts getArtifacts(NodeType nodeType, String version)
    {
        // Every call builds a result from new empty lists, and the loop below fills them through
        // the getters. Providers are visited in registration order and artifacts in each
        // provider's list order, so the output keeps that order.
        Artifacts artifacts = new Artifacts(version, new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (ArtifactProvider artifactProvider : artifactProviders)
        {
            // Enum constants are compared by identity. If nodeType is null, only providers that
            // return a null node type are kept.
            if (artifactProvider.getNodeType() != nodeType)
            {
                continue;
            }
            for (Artifact artifact : artifactProvider.listArtifacts())
            {
                // An exact string match, so "20.1" does not match "20.1.0", and an artifact with a
                // null version is skipped. A null version argument throws NullPointerException
                // once a matching provider lists any artifact.
                if (!version.equals(artifact.getVersion()))
                {
                    continue;
                }
                // The patch check runs first, so a PatchArtifact goes to the patch list even if
                // its type is "product".
                if (artifact instanceof PatchArtifact)
                {
                    artifacts.getPatchArtifacts().add(artifact);
                    // The metadata map is keyed by artifact name. With two patches of the same
                    // name, both stay in the list, but the later one's metadata replaces the
                    // earlier one's.
                    artifacts.getPatchArtifactMetadataMap().put(artifact.getName(), ((PatchArtifact) artifact).getPatchMetadata());
                }
                else if ("product".equals(artifact.getType()))
                {
                    // The constant-first equals handles a null type. Such an artifact falls
                    // through to the node list, as does any other type, such as "node" or "patch".
                    artifacts.getProductArtifacts().add(artifact);
                }
                else
                {
                    artifacts.getNodeArtifacts().add(artifact);
                }
            }
        }
        return artifacts;
    }
}
