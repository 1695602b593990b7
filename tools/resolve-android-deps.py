#!/usr/bin/env python3
"""Dev-time tool: resolve Android library roots like Gradle, write a FLAT dependency list into a pom.

python3 tools/resolve-android-deps.py MODULE_DIR [--minus OTHER_MODULE_DIR]
MODULE_DIR/roots.txt: group:artifact:version lines. The lines between the BEGIN/END GENERATED markers of
MODULE_DIR/pom.xml get one <dependency> per artifact, excluding all transitive ones; kotlin-stdlib* is left
out. --minus: resolve OTHER's roots + MODULE's, keep what OTHER alone lacks, fail if an OTHER version moves.
Registry: $RESOLVER_REPO, else a Maven settings mirror of */central, else Central; cache ~/.cache/android-deps-resolver.
"""
import argparse, json, os, re, sys, urllib.request
import xml.etree.ElementTree as ET
from collections import defaultdict
from functools import lru_cache
from pathlib import Path

BEGIN, END = '<!-- BEGIN GENERATED dependencies -->', '<!-- END GENERATED -->'
PLATFORM = ('platform', 'enforced-platform')
DEPENDENCY = '''        <dependency>
            <groupId>{}</groupId>
            <artifactId>{}</artifactId>
            <version>{}</version>{}
            <exclusions>
                <exclusion>
                    <groupId>*</groupId>
                    <artifactId>*</artifactId>
                </exclusion>
            </exclusions>
        </dependency>'''

def die(msg):
    sys.exit(f'resolve-android-deps: {msg}')

def xml_root(data):
    root = ET.fromstring(data)
    for e in root.iter():
        e.tag = e.tag.split('}')[-1] if isinstance(e.tag, str) else e.tag
    return root

def find_repo():
    if os.environ.get('RESOLVER_REPO'):
        return os.environ['RESOLVER_REPO'].rstrip('/')
    for f in [Path.home() / '.m2/settings.xml', Path(os.environ.get('MAVEN_HOME', '/nonexistent'), 'conf/settings.xml'),
              Path('/etc/maven/settings.xml')]:
        for m in xml_root(f.read_bytes()).iterfind('mirrors/mirror') if f.is_file() else []:
            mirror_of = {s.strip() for s in (m.findtext('mirrorOf') or '').split(',')}
            if mirror_of & {'*', 'central', 'external:*'} and (m.findtext('blocked') or '').strip() != 'true':
                return m.findtext('url').strip().rstrip('/')
    return 'https://repo.maven.apache.org/maven2'

REPO = find_repo()
CACHE = Path.home() / '.cache/android-deps-resolver' / re.sub(r'[^\w.-]', '_', REPO.split('://')[-1])

def fetch(path, head=False):
    """Bytes of REPO/path (b'' for a HEAD), None if the registry lacks it; answers (and 404s) are cached."""
    f = CACHE / (path + ('.head' if head else ''))
    gone = f.with_name(f.name + '.404')
    if f.exists() or gone.exists():
        return f.read_bytes() if f.exists() else None
    try:
        with urllib.request.urlopen(urllib.request.Request(f'{REPO}/{path}', method='HEAD' if head else 'GET'),
                                    timeout=60) as r:
            data = b'' if head else r.read()
    except OSError as e:  # urllib's HTTPError included
        if getattr(e, 'code', None) not in (403, 404, 410):
            die(f'{REPO}/{path}: {e}')
        data = None
    f.parent.mkdir(parents=True, exist_ok=True)
    (f if data is not None else gone).write_bytes(data or b'')
    return data

def base(g, a, v):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}"

def vkey(v):
    """Gradle-like order: parts split at . - _ + and digit/letter changes; numbers compare numerically and
    beat words; dev < other words (alphabetical: alpha < beta) < rc < release; '1.0-beta' < '1.0' < '1.0.1'."""
    special = {'dev': 0, 'rc': 2, 'snapshot': 3, 'final': 4, 'ga': 5, 'release': 6, 'sp': 7}
    parts = [p for p in re.split(r'[.\-_+]|(?<=\d)(?=\D)|(?<=\D)(?=\d)', v.lower()) if p]
    return [(3, int(p)) if p.isdigit() else (1, special.get(p, 1), p) for p in parts] + [(2,)]

def pick_version(spec, g, a):
    """A version requirement -> a version: '[1.7.0]' -> 1.7.0; other ranges -> highest listed inside."""
    if not spec or spec[0] not in '[(' or ',' not in spec:
        return spec and spec.strip('[]')
    lo, hi = [s.strip() for s in spec[1:-1].split(',')]
    meta = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    ok = [v for v in ([e.text for e in xml_root(meta).iter('version')] if meta else [])
          if (not lo or vkey(v) > vkey(lo) or (spec[0] == '[' and v == lo))
          and (not hi or vkey(v) < vkey(hi) or (spec[-1] == ']' and v == hi))]
    return max(ok, key=vkey) if ok else die(f'no version of {g}:{a} in range {spec}')

def gmm_version(d):
    v = d.get('version') or {}
    return pick_version(v.get('requires') or v.get('strictly') or v.get('prefers'), d['group'], d['module'])

def from_module(mod, platform):
    """(deps, constraints, type) of the Android/JVM runtime variant, None if the .module has none."""
    def score(var):
        at = var.get('attributes', {})
        cat = at.get('org.gradle.category', 'library')
        if (cat in PLATFORM if platform else cat == 'library') and 'org.gradle.docstype' not in at \
                and at.get('org.gradle.usage', '').startswith('java-runtime'):
            pt = {'androidJvm': 4, 'jvm': 2, None: 2}.get(at.get('org.jetbrains.kotlin.platform.type'), -9)
            return pt + (at.get('org.gradle.jvm.environment') == 'android')
        return -1
    var = max(mod.get('variants', []), key=score, default=None)
    if var is None or score(var) < 0:
        return None
    if 'available-at' in var:  # e.g. a Kotlin-multiplatform root: the code is in ...-android / ...-jvm
        at = var['available-at']
        return [(at['group'], at['module'], at['version'], False)], [], None
    deps = [(d['group'], d['module'], gmm_version(d), d.get('attributes', {}).get('org.gradle.category') in PLATFORM)
            for d in var.get('dependencies', [])]
    cons = [(c['group'], c['module'], gmm_version(c)) for c in var.get('dependencyConstraints', [])]
    files = var.get('files') or []
    return deps, cons, None if platform or not files else files[0]['url'].rsplit('.', 1)[-1]

@lru_cache(maxsize=None)
def raw_pom(g, a, v):
    """Pom merged with its parents, not yet interpolated (Maven interpolates after inheritance)."""
    data = fetch(base(g, a, v) + '.pom')
    if data is None:
        return None
    root, parent, pg, pv = xml_root(data), None, None, None
    if root.find('parent') is not None:
        pg, pa, pv = (root.findtext('parent/' + t) for t in ('groupId', 'artifactId', 'version'))
        parent = raw_pom(pg, pa, pv) or die(f'parent pom {pg}:{pa}:{pv} of {g}:{a}:{v} is missing')
    props = dict(parent['props']) if parent else {}
    props.update({e.tag: (e.text or '').strip() for e in root.findall('properties/*')})
    gid, ver = root.findtext('groupId') or pg, root.findtext('version') or pv
    for k, val in [('groupId', gid), ('artifactId', a), ('version', ver)]:
        props[f'project.{k}'] = props[f'pom.{k}'] = val
    props.update({'version': ver, 'project.parent.version': pv, 'project.parent.groupId': pg})
    deps = lambda path: [{t: (d.findtext(t) or '').strip() for t in ('groupId', 'artifactId', 'version',
                          'scope', 'optional')} for d in root.findall(path)]
    return {'props': props, 'packaging': root.findtext('packaging') or '',
            'dm': deps('dependencyManagement/dependencies/dependency') + (parent['dm'] if parent else []),
            'deps': (parent['deps'] if parent else []) + deps('dependencies/dependency')}

@lru_cache(maxsize=None)
def pom(g, a, v):
    """Effective pom: ({(g, a): managed version} incl. imported BOMs, [(g, a, v, False)] deps, packaging)."""
    raw = raw_pom(g, a, v)
    if raw is None:
        return None
    def interp(s):
        for _ in range(10):
            s = re.sub(r'\$\{([^}]+)\}', lambda m: raw['props'].get(m.group(1)) or m.group(0), s)
        return s
    dm, deps = {}, []
    for d in ({k: interp(x) for k, x in d.items()} for d in raw['dm']):
        if d['scope'] == 'import':
            bom = pom(d['groupId'], d['artifactId'], pick_version(d['version'], d['groupId'], d['artifactId']))
            for k, x in (bom or die(f"BOM {d['groupId']}:{d['artifactId']}:{d['version']} is missing"))[0].items():
                dm.setdefault(k, x)
        else:
            dm.setdefault((d['groupId'], d['artifactId']), d['version'])
    for d in ({k: interp(x) for k, x in d.items()} for d in raw['deps']):
        if d['scope'] in ('', 'compile', 'runtime') and d['optional'] != 'true':
            ga = (d['groupId'], d['artifactId'])
            deps.append((*ga, pick_version(d['version'] or dm.get(ga), *ga), False))
    return dm, deps, interp(raw['packaging'])

@lru_cache(maxsize=None)
def node(g, a, v, platform):
    """([(g, a, v, is_platform)] deps, [(g, a, v)] constraints, 'aar'/'jar'/None), None if missing."""
    data = fetch(base(g, a, v) + '.module')
    n = data and from_module(json.loads(data), platform)
    if n or pom(g, a, v) is None:
        return n or None
    dm, deps, packaging = pom(g, a, v)
    if platform:  # a BOM: its dependencyManagement entries are constraints
        return [], [(*ga, pick_version(x, *ga)) for ga, x in dm.items() if x], None
    if not packaging:
        packaging = 'jar' if fetch(base(g, a, v) + '.aar', head=True) is None else 'aar'
    return deps, [], {'aar': 'aar', 'pom': None}.get(packaging, 'jar')

def is_stdlib(ga):
    return ga[0] == 'org.jetbrains.kotlin' and ga[1].startswith('kotlin-stdlib')

def resolve(roots):
    """[(g, a, v)] -> {(g, a): (version, type)} of the artifacts; kotlin-stdlib* is not followed."""
    selected = {}
    for _ in range(100):  # walk the graph from the current selection until the selection is stable
        requests, constraints, platforms = defaultdict(list), defaultdict(list), set()
        nodes, missing, seen, queue = {}, set(), set(), [(g, a) for g, a, _ in roots]
        for g, a, v in roots:
            requests[(g, a)].append(v)
        while queue:
            ga = queue.pop(0)
            if ga in seen or is_stdlib(ga):
                continue
            seen.add(ga)
            v = selected.get(ga) or max(requests[ga] + constraints[ga], key=vkey, default=None)
            n = v and node(*ga, v, ga in platforms)  # no version yet: it comes from a constraint next round
            if v and not n:
                missing.add((*ga, v))
            if not n:
                continue
            nodes[ga] = (v, n[2])
            for dg, da, dv, is_platform in n[0]:
                requests[(dg, da)] += [dv] if dv else []
                platforms |= {(dg, da)} if is_platform else set()
                queue.append((dg, da))
            for cg, ca, cv in n[1]:
                constraints[(cg, ca)] += [cv] if cv else []
        new = {ga: max(requests[ga] + constraints[ga], key=vkey) for ga in seen if requests[ga] + constraints[ga]}
        if new == selected:
            break
        selected = new
    else:
        die('the resolution does not settle')
    if missing:  # lower versions that 404 were only visited in earlier rounds; these are the selected ones
        die(f'selected versions missing from {REPO}: ' + ', '.join(':'.join(m) for m in sorted(missing)))
    if seen - set(nodes):
        die('no version for ' + ', '.join(':'.join(ga) for ga in sorted(seen - set(nodes))))
    return {ga: vt for ga, vt in nodes.items() if vt[1]}

def read_roots(module_dir):
    f = Path(module_dir) / 'roots.txt'
    if not f.is_file():
        die(f'{f} not found')
    roots = [tuple(x.split(':')) for x in (l.split('#')[0].strip() for l in f.read_text().splitlines()) if x]
    bad = [':'.join(r) for r in roots if len(r) != 3]
    return roots if not bad else die(f'{f}: expected group:artifact:version lines, got {bad}')

def write_pom(module_dir, artifacts):
    f = Path(module_dir) / 'pom.xml'
    lines = f.read_text().split('\n')
    b = next((i for i, l in enumerate(lines) if BEGIN in l), None)
    e = next((i for i, l in enumerate(lines) if END in l and b is not None and i > b), None)
    if e is None:
        die(f'{f}: needs a line with {BEGIN} and a later one with {END}')
    block = [DEPENDENCY.format(g, a, v, '\n            <type>aar</type>' if kind == 'aar' else '')
             for (g, a), (v, kind) in sorted(artifacts.items())]
    f.write_text('\n'.join(lines[:b + 1] + block + lines[e:]))

def main():
    ap = argparse.ArgumentParser(description=__doc__.split('\n')[0])
    ap.add_argument('module_dir')
    ap.add_argument('--minus', metavar='OTHER_MODULE_DIR')
    args = ap.parse_args()
    roots = read_roots(args.module_dir)
    if args.minus:
        other_roots = read_roots(args.minus)
        other, both = resolve(other_roots), resolve(other_roots + roots)
        moved = [f'{":".join(ga)} {other[ga][0]} -> {both.get(ga, ("(gone)",))[0]}' for ga in sorted(other)
                 if not is_stdlib(ga) and both.get(ga, (None,))[0] != other[ga][0]]
        if moved:
            die(f'the roots of {args.module_dir} change versions that {args.minus} resolved:\n  ' + '\n  '.join(moved))
        result = {ga: vt for ga, vt in both.items() if ga not in other}
    else:
        result = resolve(roots)
    result = {ga: vt for ga, vt in result.items() if not is_stdlib(ga)}
    write_pom(args.module_dir, result)
    for (g, a), (v, kind) in sorted(result.items()):
        print(f'{g}:{a}:{v}' + (' aar' if kind == 'aar' else ''))
    print(f'{len(result)} artifacts -> {Path(args.module_dir) / "pom.xml"} (registry {REPO})', file=sys.stderr)

if __name__ == '__main__':
    main()
